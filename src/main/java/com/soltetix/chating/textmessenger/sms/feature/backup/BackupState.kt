package com.soltetix.chating.textmessenger.sms.feature.backup

import com.soltetix.chating.textmessenger.sms.model.BackupFile

/** The backups found, newest first, and whether a backup is being written. */
data class BackupState(
    val backups: List<BackupFile> = listOf(),
    val backingUp: Boolean = false
)
