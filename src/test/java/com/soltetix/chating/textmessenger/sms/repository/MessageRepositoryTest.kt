package com.soltetix.chating.textmessenger.sms.repository

import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import app.data.BookmarkMessageRepositoryImpl
import app.data.RecoveryMessageRepositoryImpl
import com.soltetix.chating.textmessenger.sms.model.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageRepositoryTest {
    private val fixture = RepositoryFixture()
    private val messageRepo = fixture.messageRepo
    private val smsManager = SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())

    private fun providerType(uri: Uri): Int =
        fixture.context.contentResolver.query(uri, arrayOf(Telephony.Sms.TYPE), null, null, null)!!.use { it.moveToFirst(); it.getInt(0) }

    /** Sending hands the SMS to SmsManager and stores it in the provider and in its conversation; the sent report moves it to the sent box. */
    @Test
    fun sentSmsIsRecordedBySmsManagerAndStored() {
        messageRepo.sendMessage(-1, 0, listOf("+15550003"), "Hello there", emptyList())

        val sent = shadowOf(smsManager).lastSentTextMessageParams
        assertEquals("+15550003", sent.destinationAddress)
        assertEquals("Hello there", sent.text)
        val conversation = fixture.conversationRepo.getConversations().single()
        val message = messageRepo.getMessagesList(conversation.id).single()
        assertEquals(Telephony.Sms.MESSAGE_TYPE_OUTBOX, message.boxId)
        assertTrue(conversation.me)
        assertEquals("Hello there", conversation.snippet)

        messageRepo.markSent(message.id)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, message.boxId)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, providerType(Uri.parse("content://sms/${message.contentId}")))
        messageRepo.markFailed(message.id, 1)
        assertTrue(message.isFailedMessage())
    }

    /** With an attachment the message goes out as an MMS composed from its stored parts. */
    @Test
    fun attachmentIsSentAsMms() {
        messageRepo.sendMessage(-1, 0, listOf("+15550004"), "Card", listOf(Attachment.Contact("BEGIN:VCARD\nFN:Ann\nEND:VCARD")))

        assertTrue(shadowOf(smsManager).lastSentMultimediaMessageParams != null)
        val message = fixture.conversationRepo.getConversations().single().lastMessage!!
        assertFalse(message.isSms())
        assertEquals(listOf("text/plain", "text/x-vcard"), message.parts.map { it.type })
        assertEquals("Card", message.summary)
        assertEquals("+15550004", message.address)
    }

    /** A bookmarked message is in the bookmark list; a deleted one leaves its thread and the provider for the recovery list. */
    @Test
    fun bookmarkedAndDeletedMessagesReachTheirLists() {
        val uri = fixture.providerSms("+15550005", "Remember me", 1_000)
        fixture.providerSms("+15550005", "Forget me", 2_000)
        fixture.syncRepo.syncMessages()
        val (remember, forget) = messageRepo.getMessagesList(fixture.conversationRepo.getConversations().single().id).toList()
        val bookmarks = BookmarkMessageRepositoryImpl().getBookmarkMessages()
        val recovery = RecoveryMessageRepositoryImpl().getRecoveryMessages()

        messageRepo.starMessages(remember.id)
        messageRepo.deleteMessages(forget.id)

        assertEquals(listOf("Remember me"), bookmarks.map { it.body })
        assertEquals(listOf("Forget me"), recovery.map { it.body })
        assertEquals(listOf("Remember me"), messageRepo.getMessagesList(remember.threadId).map { it.body })
        fixture.conversationRepo.updateConversations(remember.threadId)
        assertEquals("Remember me", fixture.conversationRepo.getConversations().single().snippet)

        messageRepo.restoreMessages(forget.id)
        messageRepo.deleteMessages(forget.id)
        assertTrue(recovery.isEmpty())
        assertEquals(listOf("Remember me", "Forget me"), messageRepo.getMessagesList(remember.threadId).map { it.body })
        messageRepo.starMessages(remember.id)
        assertTrue(bookmarks.isEmpty())
        assertNull(messageRepo.getMessage(forget.id))
        assertEquals(Telephony.Sms.MESSAGE_TYPE_INBOX, providerType(uri))
    }
}
