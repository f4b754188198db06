package com.soltetix.chating.textmessenger.sms.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An address of a conversation, with the contact it belongs to (if any). */
open class Recipient(
    @PrimaryKey var id: Long = 0,
    var address: String = "",
    var contact: Contact? = null,
    var lastUpdate: Long = 0,
) : RealmObject() {
    val displayName: String
        get() = contact?.name?.takeIf { it.isNotBlank() } ?: address
}
