package com.soltetix.chating.textmessenger.sms.model

/** A backup file: where it is, when it was made, how many messages it holds, its size in bytes. */
data class BackupFile(val path: String, val date: Long, val messages: Int, val size: Long)
