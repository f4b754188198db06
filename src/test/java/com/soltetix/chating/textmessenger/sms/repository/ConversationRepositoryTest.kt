package com.soltetix.chating.textmessenger.sms.repository

import android.os.Looper
import android.provider.Telephony
import com.soltetix.chating.textmessenger.sms.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationRepositoryTest {
    private val fixture = RepositoryFixture()
    private val repo = fixture.conversationRepo

    private fun syncThreads(vararg addresses: String): List<Conversation> {
        addresses.forEachIndexed { index, address -> fixture.providerSms(address, "Hi from $address", 1_000L * (index + 1)) }
        fixture.syncRepo.syncMessages()
        return addresses.map { address -> repo.getConversations().single { it.title == address } }
    }

    /** Archiving, pinning and making private move threads between the lists; the lists are live and observed. */
    @Test
    fun flagsChangeWhatTheListsHold() {
        val (alice, bob, carol) = syncThreads("+15550011", "+15550012", "+15550013")
        val inbox = repo.getConversations()
        val updates = inbox.asFlowable().map { results -> results.map { it.title } }.test()
        assertEquals(listOf(carol, bob, alice), inbox.toList())

        repo.markArchived(alice.id)
        repo.markPinned(alice.id, bob.id)
        repo.markPrivate(carol.id)

        assertEquals(listOf(bob), inbox.toList())
        assertEquals(listOf(alice), repo.getConversations(archived = true).toList())
        assertEquals(listOf(carol), repo.privateConversations.toList())
        assertEquals(listOf(alice, bob), repo.getConversations(alice.id, bob.id).sortedBy { it.date })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("+15550012"), updates.values().last())

        repo.markUnarchived(alice.id)
        repo.markUnPrivate(carol.id)
        assertEquals(listOf(bob, alice, carol), inbox.toList())
    }

    /** Reading a thread marks its messages read in the store and the provider; a blocked number's thread leaves the inbox. */
    @Test
    fun readAndBlockedFlags() {
        val (alice, bob) = syncThreads("+15550021", "+15550022")
        assertTrue(alice.unread)

        fixture.messageRepo.markRead(alice.id)
        assertFalse(alice.unread)
        val unreadInProvider = fixture.context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, "read = 0", null, null)!!.use { it.count }
        assertEquals(1, unreadInProvider)
        fixture.messageRepo.markUnread(alice.id)
        assertTrue(alice.unread)

        fixture.blockingRepo.blockNumber("+1 555-0022")
        assertTrue(bob.blocked)
        assertEquals(listOf(alice), repo.getConversations().toList())
        assertEquals(listOf(bob), repo.getBlockedConversations().toList())
        fixture.blockingRepo.unblockNumbers("+15550022")
        assertFalse(bob.blocked)
    }

    /** A deleted thread goes to the recovery bin; deleting it for good empties store and provider. */
    @Test
    fun deletedThreadsGoToRecoveryUntilDeletedForGood() {
        val (alice) = syncThreads("+15550031")

        repo.markDeleted(listOf(alice.id))
        assertTrue(repo.getConversations().isEmpty())
        assertEquals(1, app.data.RecoveryMessageRepositoryImpl().getRecoveryMessages().size)

        repo.deleteConversations(alice.id)
        assertFalse(alice.isValid)
        assertTrue(app.data.RecoveryMessageRepositoryImpl().getRecoveryMessages().isEmpty())
        assertEquals(0, fixture.context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null)!!.use { it.count })
    }
}
