package com.soltetix.chating.textmessenger.sms.model

import io.realm.RealmObject

/** The date of a full sync with Android's provider. */
open class SyncLog(
    var date: Long = System.currentTimeMillis(),
) : RealmObject()
