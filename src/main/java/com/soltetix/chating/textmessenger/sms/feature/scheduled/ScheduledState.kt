package com.soltetix.chating.textmessenger.sms.feature.scheduled

import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
import io.realm.RealmResults

/** The messages waiting for their time, soonest first. */
data class ScheduledState(
    val scheduledMessages: RealmResults<ScheduledMessage>? = null
)
