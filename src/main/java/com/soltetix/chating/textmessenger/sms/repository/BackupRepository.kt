package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.BackupFile
import io.reactivex.Observable

interface BackupRepository {

    /** Writes every stored message to a new backup file. */
    fun performBackup(): BackupFile

    /** The backup files, newest first. */
    fun getBackups(): Observable<List<BackupFile>>

    /** Puts the messages of a backup file that Android's provider lacks into it; returns how many. */
    fun performRestore(path: String): Int
}
