package com.soltetix.chating.textmessenger.sms.feature.backup

import com.soltetix.chating.textmessenger.sms.model.BackupFile
import io.reactivex.Observable

interface BackupView {

    val backupClicks: Observable<*>

    /** A listed backup tapped. */
    val restoreClicks: Observable<BackupFile>

    /** A backup whose restore was confirmed. */
    val confirmRestoreIntent: Observable<BackupFile>

    fun render(state: BackupState)

    fun confirmRestore(backup: BackupFile)
}
