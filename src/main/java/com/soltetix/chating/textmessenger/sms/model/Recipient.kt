package com.soltetix.chating.textmessenger.sms.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An address of a conversation, with the contact it belongs to (if any). */
open class Recipient : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var address: String = ""
    var contact: Contact? = null
    var lastUpdate: Long = 0

    val displayName: String
        get() = contact?.name?.takeIf { it.isNotBlank() } ?: address
}
