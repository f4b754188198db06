package com.soltetix.chating.textmessenger.sms.feature.compose.part

import app.rx.ConversationViewHolder
import com.soltetix.chating.textmessenger.sms.model.MmsPart

/** Shows one kind of MMS part in a message bubble. */
abstract class PartBinder {

    /** The row layout of the parts it binds. */
    abstract val partLayout: Int

    abstract fun canBindPart(part: MmsPart): Boolean

    abstract fun bindPart(holder: ConversationViewHolder, part: MmsPart)
}
