package com.soltetix.chating.textmessenger.sms.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A number whose messages are blocked. */
open class BlockedNumber(
    @PrimaryKey var id: Long = 0,
    var address: String = "",
) : RealmObject()
