package com.soltetix.chating.textmessenger.sms.repository

import android.provider.Telephony
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupRepositoryTest {
    private val fixture = RepositoryFixture()
    private val backupRepo = BackupRepositoryImpl(
        fixture.context, Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), fixture.prefs, fixture.syncRepo, fixture.messageRepo,
    )

    /** A backup lists with its message count and restores only the messages the provider lost. */
    @Test
    fun backupRestoresLostMessages() {
        fixture.providerSms("+15550041", "First", 1_000)
        fixture.providerSms("+15550041", "Second", 2_000)
        fixture.syncRepo.syncMessages()

        val backup = backupRepo.performBackup()
        assertEquals(listOf(2), backupRepo.getBackups().blockingFirst().map { it.messages })
        fixture.context.contentResolver.delete(Telephony.Sms.CONTENT_URI, "body = ?", arrayOf("Second"))

        assertEquals(1, backupRepo.performRestore(backup.path))
        val conversation = fixture.conversationRepo.getConversations().single()
        assertEquals(listOf("First", "Second"), fixture.messageRepo.getMessagesList(conversation.id).map { it.body })
    }
}
