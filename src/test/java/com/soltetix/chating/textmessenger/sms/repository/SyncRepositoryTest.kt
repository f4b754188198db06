package com.soltetix.chating.textmessenger.sms.repository

import android.provider.Telephony
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncRepositoryTest {
    private val fixture = RepositoryFixture()

    /** SMS in Android's provider become one conversation per thread, with its title, snippet and unread messages. */
    @Test
    fun providerSmsAreSyncedIntoConversations() {
        fixture.providerSms("+15550001", "Are you coming?", 1_000)
        fixture.providerSms("+15550001", "See you at eight", 3_000)
        fixture.providerSms("+15550001", "Yes", 2_000, Telephony.Sms.MESSAGE_TYPE_SENT, read = true)
        fixture.providerSms("+15550002", "Old news", 500, read = true)

        fixture.syncRepo.syncMessages()

        val conversations = fixture.conversationRepo.getConversations()
        assertEquals(listOf("+15550001", "+15550002"), conversations.map { it.title })
        val first = conversations.first()
        assertEquals("See you at eight", first.snippet)
        assertTrue(first.unread)
        assertFalse(first.me)
        assertEquals(2, fixture.messageRepo.getUnreadUnseenMessages(first.id).size)
        assertFalse(conversations[1].unread)
        assertEquals(SyncRepository.SyncProgress.Idle, fixture.syncRepo.syncProgress.value)
    }

    /** A full sync rebuilds threads and messages but keeps pins, bookmarks and the recovery bin. */
    @Test
    fun fullSyncKeepsWhatOnlyTheAppKnows() {
        val uri = fixture.providerSms("+15550001", "Keep this one", 1_000)
        fixture.providerSms("+15550002", "Delete this one", 2_000)
        fixture.syncRepo.syncMessages()
        val (kept, trashed) = fixture.conversationRepo.getConversations().sortedBy { it.date }
        fixture.conversationRepo.markPinned(kept.id)
        fixture.messageRepo.starMessages(fixture.messageRepo.getMessagesList(kept.id).single().id)
        fixture.conversationRepo.markDeleted(listOf(trashed.id))

        fixture.syncRepo.syncMessages()

        val conversation = fixture.conversationRepo.getConversations().single()
        assertTrue(conversation.pinned)
        assertTrue(fixture.messageRepo.getMessagesList(conversation.id).single().bookmark)
        assertEquals("Delete this one", app.data.RecoveryMessageRepositoryImpl().getRecoveryMessages().single().body)
        // Syncing the same provider row again updates the stored message instead of adding one.
        val id = fixture.messageRepo.getMessagesList(conversation.id).single().id
        assertEquals(id, fixture.syncRepo.syncMessage(uri)!!.id)
        assertEquals(1, fixture.messageRepo.getMessagesList(conversation.id).size)
    }
}
