/*
 * Binds bookmarked messages into conversation-style rows. For each message it looks up the
 * conversation through BookmarkMessageRepository to get the avatar, title and date. The body comes
 * from the SMS text, or from the MMS subject plus its plain-text parts. A tap emits the row's
 * Message on clicks, which BookmarkActivity exposes to the view model. Any exception while binding
 * a row is logged rather than thrown.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.BaseConversationAdapter
import app.rx.ConversationViewHolder
import common.DateFormatter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class BookmarkMessageAdapter @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val bookmarkMessageRepository: BookmarkMessageRepository
) : BaseConversationAdapter<Message>() {

    /**
     * This is a PublishSubject, so a tap reaches only the subscribers present at that moment;
     * nothing is replayed.
     */
    val clicks: Subject<Message> = PublishSubject.create()

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        fun setBody(body: CharSequence?) {
            holder.body.text = body
        }

        try {
            // A null item returns early, so the recycled holder keeps whatever it showed before.
            val message = getItem(position) ?: return
            val conversation = bookmarkMessageRepository.getConversation(message.threadId)
            // When there is no conversation, the header fields are cleared so a recycled row shows
            // no stale data; the body is still filled in below.
            if (conversation == null) {
                holder.containerView.isActivated = false
                holder.avatar.visibility = View.INVISIBLE
                holder.title.collapseEnabled = false
                holder.title.text = null
                holder.date.text = null
            }
            conversation?.let {
                holder.avatar.visibility = View.VISIBLE
                // The activated state follows the base adapter's selection for this conversation's
                // id.
                holder.containerView.isActivated = isSelected(it.id)
                holder.avatar.setRecipients(it.recipients)
                // Collapsing the title is enabled only for conversations with more than one
                // recipient.
                holder.title.collapseEnabled = it.recipients.size > 1
                holder.title.text = it.title
                holder.date.text = dateFormatter.formatConversationDate(message.date)
            }
            when (message.isSms()) {
                true -> setBody(message.body)
                false -> {
                    val subject = message.cleansedSubject
                    // Keeps only text/plain parts and drops null or blank text before joining. For
                    // example, parts "Hi", "  " and "there" become "Hi\nthere".
                    val body = message.parts.filter { "text/plain" == it.type }
                        .mapNotNull(MmsPart::text)
                        .filterNot(String::isBlank)
                        .joinToString("\n")
                    if (!subject.isBlank()) {
                        val sub = when (body.isBlank()) {
                            true -> subject
                            false -> "$subject\n$body"
                        }
                        // The span covers the trimmed subject's length from index 0. For example,
                        // subject "Trip" with body "See you" gives "Trip\nSee you" with characters
                        // 0 to 4 in bold.
                        val styledSubject = SpannableString(sub)
                        styledSubject.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            subject.trim().length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setBody(styledSubject)
                    } else {
                        setBody(body)
                    }

                }
            }
        }catch (e : Exception){
            Log.w("BookmarkMessageAdapter", "Failed to bind row at position $position", e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // Passing false lets the parent supply layout params while RecyclerView does the
        // attaching.
        return ConversationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bookmark_list_item, parent, false))
            .apply {
                itemView.setOnClickListener {
                    try {
                        // Any exception from looking up the tapped position is swallowed, and that
                        // tap emits nothing.
                        getItem(adapterPosition)?.let(clicks::onNext)
                    }catch (e : Exception){
                        e.message
                    }
                }
            }
    }
}
