/*
 * Builds the conversation info list from ConversationInfoItem rows and turns taps into events on
 * public subjects. getItemViewType maps each row kind to a view type, onCreateViewHolder inflates
 * the matching layout and wires its listeners once per holder, and onBindViewHolder fills the
 * views for the row at hand. Listeners look up their row at tap time through adapterPosition, so
 * they follow the data as it changes.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import app.util4.CommonUtils
import com.bumptech.glide.Glide
import com.soltetix.chating.textmessenger.sms.R
import common.Colors
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The recipients (each with a dot in their theme colour), the settings of the thread, then its
 * pictures and videos. Taps come out of the subjects: recipient and theme taps carry the
 * recipient's id, media taps the part's id.
 */
class ConversationInfoAdapter(private val context: Context, private val colors: Colors) : SelectableAdapter<ConversationInfoItem>() {

    /**
     * PublishSubjects pass events only to current subscribers; a tap while nothing is subscribed
     * is lost.
     */
    val recipientClicks: Subject<Long> = PublishSubject.create()
    val themeClicks: Subject<Long> = PublishSubject.create()
    val nameClicks: Subject<Unit> = PublishSubject.create()
    val notificationClicks: Subject<Unit> = PublishSubject.create()
    val archiveClicks: Subject<Unit> = PublishSubject.create()
    val blockClicks: Subject<Unit> = PublishSubject.create()
    val privateClicks: Subject<Unit> = PublishSubject.create()
    val deleteClicks: Subject<Unit> = PublishSubject.create()
    val mediaClicks: Subject<Long> = PublishSubject.create()

    /**
     * 0 is a recipient and 1 the settings block; every other row, MediaItem included, is 2.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ConversationInfoItem.RecipientItem -> 0
        is ConversationInfoItem.SettingsItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ConversationViewHolder(inflater.inflate(R.layout.conversation_recipient_list_item, parent, false)).apply {
                // Both taps emit only when the row at the tapped position is still a recipient.
                itemView.setOnClickListener { recipientOf(adapterPosition)?.let(recipientClicks::onNext) }
                itemView.findViewById<View>(R.id.theme).setOnClickListener { recipientOf(adapterPosition)?.let(themeClicks::onNext) }
            }
            1 -> ConversationViewHolder(inflater.inflate(R.layout.conversation_info_settings, parent, false)).apply {
                // Each settings control gets one listener that emits Unit on its subject; every id
                // listed must exist in conversation_info_settings, since setting a listener on a
                // missing view throws.
                mapOf(R.id.groupName to nameClicks, R.id.notifications to notificationClicks, R.id.archive to archiveClicks,
                        R.id.block to blockClicks, R.id.privateChat to privateClicks, R.id.delete to deleteClicks)
                        .forEach { (id, clicks) -> itemView.findViewById<View>(id).setOnClickListener { clicks.onNext(Unit) } }
            }
            else -> ConversationViewHolder(inflater.inflate(R.layout.mms_preview_list_item, parent, false)).apply {
                // A tap on a row that is not a media item emits nothing; otherwise the part's id
                // goes out.
                itemView.setOnClickListener {
                    (getItem(adapterPosition) as? ConversationInfoItem.MediaItem)?.let { item -> mediaClicks.onNext(item.value.id) }
                }
            }
        }
    }

    /**
     * Id of the recipient at a position, or null when that row is another kind or absent.
     */
    private fun recipientOf(position: Int): Long? = (getItem(position) as? ConversationInfoItem.RecipientItem)?.value?.id

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // A position with no item leaves the holder as it was.
        when (val item = getItem(position) ?: return) {
            is ConversationInfoItem.RecipientItem -> {
                holder.avatar.setRecipients(listOf(item.value))
                holder.title.text = item.value.displayName
                holder.snippet.text = item.value.address
                CommonUtils.setBackgroundTint(colors.theme(item.value).color, holder.itemView.findViewById(R.id.theme))
            }
            is ConversationInfoItem.SettingsItem -> {
                val state = item.state
                holder.itemView.findViewById<TextView>(R.id.groupName).text =
                        state.name.ifEmpty { context.getString(R.string.info_name) }
                // Each toggle's label names what a tap would do: an archived thread shows
                // unarchive, a blocked one unblock, and a private one not private.
                holder.itemView.findViewById<TextView>(R.id.archive)
                        .setText(if (state.archived) R.string.info_unarchive else R.string.info_archive)
                holder.itemView.findViewById<TextView>(R.id.block)
                        .setText(if (state.blocked) R.string.info_unblock else R.string.info_block)
                holder.itemView.findViewById<TextView>(R.id.privateChat)
                        .setText(if (state.privatechat) R.string.info_not_private else R.string.info_private)
            }
            is ConversationInfoItem.MediaItem -> Glide.with(context)
                    .load(item.value.getUri())
                    .into(holder.thumbnail)
        }
    }
}
