package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
import io.realm.RealmResults

interface ScheduledMessageRepository {

    /**
     * Stores a message to be sent at the epoch-millisecond date through the subscription subId.
     */
    fun saveScheduledMessage(date: Long, subId: Int, recipients: List<String>, sendAsGroup: Boolean, body: String, attachments: List<String>)

    /** Soonest first. */
    fun getScheduledMessages(): RealmResults<ScheduledMessage>

    /**
     * Returns null when no scheduled message has this id.
     */
    fun getScheduledMessage(id: Long): ScheduledMessage?

    fun deleteScheduledMessage(id: Long)
}
