/*
 * Binds the three kinds of picker row to one contact list layout: a typed number, a recent
 * conversation or a contact. Each kind fills the avatar, title and snippet differently. A tap
 * emits the row's item on clicks, and the caller decides what to do with it.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.editing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Recipient
import common.Colors
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The rows of the contact picker; a tap emits the row's item. The typed number is drawn in the theme colour. */
class ComposeItemAdapter(private val colors: Colors) : SelectableAdapter<ComposeItem>() {

    /**
     * Emits the ComposeItem of the tapped row.
     */
    val clicks: Subject<ComposeItem> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            view.setOnClickListener { getItem(adapterPosition)?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // A position with no item leaves the row as it was.
        when (val item = getItem(position) ?: return) {
            is ComposeItem.New -> {
                // A recipient that has only the typed address, so the avatar is drawn from the
                // number alone.
                holder.avatar.setRecipients(listOf(Recipient().apply { address = item.address }))
                holder.title.text = item.address
                holder.title.setTextColor(colors.theme().color)
                holder.snippet.setText(R.string.contacts_new_number)
            }
            is ComposeItem.Recent -> {
                holder.avatar.setRecipients(item.value.recipients)
                holder.title.text = item.value.title
                // The snippet lists every recipient address, separated by ", ".
                holder.snippet.text = item.value.recipients.joinToString { recipient -> recipient.address }
            }
            is ComposeItem.Person -> {
                holder.avatar.setRecipients(listOf(Recipient().apply {
                    // The avatar uses the contact's first number, or an empty address when the
                    // contact has no numbers.
                    address = item.value.numbers.firstOrNull()?.address.orEmpty()
                    contact = item.value
                }))
                holder.title.text = item.value.name
                holder.snippet.text = item.value.numbers.joinToString { number -> number.address }
            }
        }
        // Recycled rows may still carry the theme colour from a typed-number row, so other kinds
        // take the snippet's colour instead.
        if (getItem(position) !is ComposeItem.New) holder.title.setTextColor(holder.snippet.currentTextColor)
    }
}
