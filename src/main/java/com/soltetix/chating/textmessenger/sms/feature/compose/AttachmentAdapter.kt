/*
 * Renders each attachment as an image that Glide loads into the thumbnail, or as a contact name
 * parsed from its vCard, showing only the view that kind uses. The attachment whose detach button
 * is tapped is emitted on attachmentDeleted.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.bumptech.glide.Glide
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Attachment
import ezvcard.Ezvcard
import extensions.setVisible
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The attachments of the message being written: a picture or a contact's name, each with a button that removes it. */
class AttachmentAdapter(private val context: Context) : SelectableAdapter<Attachment>() {

    val attachmentDeleted: Subject<Attachment> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            // The item is looked up at click time, so removals that shift rows still report the
            // tapped attachment.
            detach.setOnClickListener { getItem(adapterPosition)?.let(attachmentDeleted::onNext) }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val attachment = getItem(position) ?: return
        // Both visibilities are set on every bind because holders are recycled between images and
        // contacts.
        holder.thumbnail.setVisible(attachment is Attachment.Image)
        holder.title.setVisible(attachment is Attachment.Contact)
        when (attachment) {
            is Attachment.Image -> Glide.with(context).load(attachment.uri).into(holder.thumbnail)
            is Attachment.Contact -> holder.title.text = Ezvcard.parse(attachment.vCard).first()?.formattedName?.value
        }
    }
}
