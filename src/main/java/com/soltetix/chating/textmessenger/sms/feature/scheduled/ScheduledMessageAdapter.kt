/*
 * Binds ScheduledMessage rows and reports taps as message ids on clicks, which ScheduledActivity
 * exposes as its click intent. Each bind rebuilds Recipient objects from the stored addresses,
 * looking each one up in the contact repository, then fills avatar, title, body and send time.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.BaseConversationAdapter
import app.rx.ConversationViewHolder
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
import com.soltetix.chating.textmessenger.sms.repository.ContactRepository
import common.DateFormatter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import util.PhoneNumberUtils

/** Rows of scheduled messages: the recipients (by contact name when known), the text and the time it goes. */
class ScheduledMessageAdapter(
    context: Context,
    private val contactRepo: ContactRepository,
    private val dateFormatter: DateFormatter,
    phoneNumberUtils: PhoneNumberUtils
) : BaseConversationAdapter<ScheduledMessage>() {

    /** The id of the tapped message. */
    val clicks: Subject<Long> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val holder = ConversationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.scheduled_message_list_item, parent, false))
        // The position is read when the click happens, not when the holder is made, because a
        // holder is reused for many rows; if getItem gives null nothing is emitted.
        holder.itemView.setOnClickListener { getItem(holder.adapterPosition)?.let { message -> clicks.onNext(message.id) } }
        return holder
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val message = getItem(position) ?: return
        val recipients = message.recipients.map { address ->
            Recipient().apply {
                this.address = address
                contact = contactRepo.getContactByAddress(address)
            }
        }
        holder.avatar.setRecipients(recipients)
        // A title can collapse only with two or more recipients: contacts named X and Y give "X,
        // Y" from joinToString's default separator, while a single recipient never collapses.
        holder.title.collapseEnabled = recipients.size > 1
        holder.title.text = recipients.joinToString { recipient -> recipient.displayName }
        holder.body.text = message.body
        holder.date.text = dateFormatter.getScheduledTimestamp(message.date)
    }
}
