package com.soltetix.chating.textmessenger.sms.repository

import android.net.Uri
import com.soltetix.chating.textmessenger.sms.model.Message
import io.reactivex.Observable

interface SyncRepository {

    sealed class SyncProgress {
        object Idle : SyncProgress()

        data class Running(val max: Int, val progress: Int, val indeterminate: Boolean) : SyncProgress()
    }

    val syncProgress: Observable<SyncProgress>

    /** Reads every thread, message and contact from Android's providers into the store. */
    fun syncMessages()

    /** Reads one SMS or MMS (content://sms/N, content://mms/N) into the store. */
    fun syncMessage(uri: Uri): Message?

    fun syncContacts()
}
