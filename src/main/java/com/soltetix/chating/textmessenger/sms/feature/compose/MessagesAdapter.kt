/*
 * Shows the messages of one conversation, a Realm result set, as rows with two layouts: one for
 * the user's own messages and one for received ones. Setting data moves the change listener from
 * the old results to the new ones, so later database changes redraw the list and the empty view.
 * The selection is a list of ids. Taps and long presses change it through toggleSelection, which
 * publishes the whole list and, when exactly one id is left, records that message's bookmark state
 * and id. Each row gets its own PartsAdapter, whose part taps all feed the shared partClicks
 * stream. A row is drawn activated when it is selected or highlighted.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.content.Context
import android.graphics.Typeface
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.ConversationViewHolder
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.part.PartsAdapter
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import common.Colors
import common.DateFormatter
import common.SortMessages
import compat.SubscriptionManager
import extensions.setVisible
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.realm.RealmChangeListener
import io.realm.RealmResults
import util.PhoneNumberUtils
import util.Preferences
import javax.inject.Provider

/**
 * The message bubbles of a conversation: received ones with the sender's avatar, sent ones in the
 * theme colour, each with its MMS parts, time and sending state. A tap emits the message (or
 * cancels a message being sent, or changes the selection while some are selected); a long press
 * selects.
 */
class MessagesAdapter(
    private val subscriptionManager: SubscriptionManager,
    private val context: Context,
    private val colors: Colors,
    private val dateFormatter: DateFormatter,
    private val partsAdapterProvider: Provider<PartsAdapter>,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val prefs: Preferences,
    private val sortMessages: SortMessages
) : RecyclerView.Adapter<ConversationViewHolder>() {

    /**
     * Emits the id of a tapped message, but only when nothing is selected and the message is not
     * being sent.
     */
    val clicks: Subject<Long> = PublishSubject.create()
    val partClicks: Subject<Long> = PublishSubject.create()
    /**
     * Emits the id of a sent message that is still in the outbox or queued when it is tapped
     * outside selection mode.
     */
    val cancelSending: Subject<Long> = PublishSubject.create()
    /**
     * Emits the id of a message whose star icon was tapped.
     */
    val removeBookmarkMessageSubject: Subject<Long> = PublishSubject.create()
    /**
     * Emits the full selection after every change; clearSelection emits an empty list.
     */
    val selectionChanges: Subject<List<Long>> = PublishSubject.create()

    /**
     * Ids kept in the order they were selected: toggling appends a new id or removes an existing
     * one.
     */
    private var selection: List<Long> = listOf()

    /** Whether the one selected message is bookmarked. */
    var isBookmarked = false
        /**
         * Updated only when the selection comes down to one message; otherwise it keeps its last
         * value.
         */
        private set

    /** The message last selected alone or unstarred from its row, whose bookmark an undo puts back. */
    var messageIdForUndoUnStar: Long = -1
        /**
         * Stays -1 until a message is selected alone or a star is tapped.
         */
        private set

    /**
     * Setting it shows or hides the view at once, based on the data already bound.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            showEmptyView()
        }

    /**
     * Used to tint the bubbles of sent messages; a change redraws every row.
     */
    var theme: Colors.Theme? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The message picked among the search results. */
    var highlight: Long = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Runs on each change to the bound results, so rows and the empty view follow the database.
     */
    private val dataListener = RealmChangeListener<RealmResults<Message>> {
        showEmptyView()
        notifyDataSetChanged()
    }

    var data: Pair<Conversation, RealmResults<Message>>? = null
        set(value) {
            // Assigning the same pair again does nothing, so the listener is not removed and
            // re-added and nothing is redrawn.
            if (field === value) return
            // Detaches from the old results so their changes no longer refresh this adapter.
            field?.second?.removeChangeListener(dataListener)
            field = value
            value?.second?.addChangeListener(dataListener)
            showEmptyView()
            notifyDataSetChanged()
        }

    /**
     * getOrNull gives null for any position out of range, for example the -1 a holder reports
     * while it is not bound; callers then do nothing.
     */
    private fun getItem(position: Int): Message? = data?.second?.getOrNull(position)

    override fun getItemCount(): Int = data?.second?.size ?: 0

    /**
     * -1 stands in for a position that has no message.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1

    /**
     * Type 1 picks the outgoing layout in onCreateViewHolder and type 0 the incoming one.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position)?.isMe() == true) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val layout = if (viewType == 1) R.layout.message_list_item_out else R.layout.message_list_item_in
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holder = ConversationViewHolder(view)

        // Each holder gets a fresh PartsAdapter from the provider. Its clicks are forwarded into
        // partClicks, so one stream carries part taps from every row.
        val partsAdapter = partsAdapterProvider.get()
        partsAdapter.clicks.subscribe(partClicks)
        holder.parts.layoutManager = LinearLayoutManager(parent.context)
        holder.parts.adapter = partsAdapter

        view.setOnClickListener {
            // The position is read at click time, not bind time, so a recycled holder reports the
            // message it shows now.
            val message = getItem(holder.adapterPosition) ?: return@setOnClickListener
            when {
                // While any message is selected, a tap changes the selection. Only with an empty
                // selection does it cancel sending or emit a click.
                selection.isNotEmpty() -> toggleSelection(message)
                message.isSending() -> cancelSending.onNext(message.id)
                else -> clicks.onNext(message.id)
            }
        }
        view.setOnLongClickListener {
            getItem(holder.adapterPosition)?.let { message -> toggleSelection(message) }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        holder.starred.setOnClickListener {
            getItem(holder.adapterPosition)?.let { message ->
                messageIdForUndoUnStar = message.id
                removeBookmarkMessageSubject.onNext(message.id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val message = getItem(position) ?: return
        val conversation = data?.first

        // Highlighted search hits share the activated look with selected rows.
        holder.containerView.isActivated = message.id in selection || message.id == highlight

        if (!message.isMe()) {
            // The sender is the recipient whose number matches the message's address. If none
            // matches, the first recipient is used; with no recipients the avatar gets an empty
            // list.
            val sender = conversation?.recipients?.find { phoneNumberUtils.isSameNumber(it.address, message.address) }
            holder.avatar.setRecipients(listOfNotNull(sender ?: conversation?.recipients?.firstOrNull()))
        } else {
            // The tint is applied only once a theme has been set.
            theme?.let { CommonUtils.setBackgroundTint(it.color, holder.body) }
        }

        val text = message.getSummary()
        holder.body.text = text
        // The body is hidden when there is no text, for example an MMS with only attachments.
        holder.body.setVisible(!text.isNullOrEmpty())
        // The font picked in the customize screen for this thread, else the one for every thread
        val fonts = context.getSharedPreferences("preference_font_style", Context.MODE_PRIVATE)
        // The key is the conversation id as a string ("null" if no conversation is bound). When
        // that key holds no font, the value under the fixed key is used; an empty result leaves
        // the typeface unchanged.
        val font = fonts.getString(conversation?.id.toString(), "").orEmpty().ifEmpty { fonts.getString(1010101L.toString(), "").orEmpty() }
        // The stored value is an asset path passed to Typeface.createFromAsset.
        if (font.isNotEmpty()) holder.body.typeface = Typeface.createFromAsset(context.assets, font)
        (holder.parts.adapter as PartsAdapter).setParts(if (message.isSms()) listOf() else message.parts)

        // A status word replaces the timestamp while the message is sending or after it has
        // failed.
        holder.date.text = when {
            message.isSending() -> context.getString(R.string.message_status_sending)
            message.isFailedMessage() -> context.getString(R.string.message_status_failed)
            else -> dateFormatter.getMessageTimestamp(message.date)
        }
        // The star is shown only for bookmarked messages.
        holder.starred.setVisible(message.bookmark)
    }

    /**
     * SMS counts as sending in the outbox or queued box, MMS only in the outbox. A received
     * message never counts as sending.
     */
    private fun Message.isSending(): Boolean = isMe() &&
            if (isSms()) boxId == Telephony.Sms.MESSAGE_TYPE_OUTBOX || boxId == Telephony.Sms.MESSAGE_TYPE_QUEUED
            else boxId == Telephony.Mms.MESSAGE_BOX_OUTBOX

    private fun toggleSelection(message: Message) {
        // For example, toggling 9 in [5, 9] gives [5], and toggling 3 gives [5, 9, 3].
        selection = if (message.id in selection) selection - message.id else selection + message.id
        if (selection.size == 1) {
            // When the selection drops from two to one, this records the message that remains.
            val selected = data?.second?.find { it.id == selection.first() }
            messageIdForUndoUnStar = selection.first()
            isBookmarked = selected?.bookmark == true
        }
        selectionChanges.onNext(selection)
        // Every row is redrawn so its activated state matches the new selection.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        // Leaves isBookmarked and messageIdForUndoUnStar as they were.
        selection = listOf()
        selectionChanges.onNext(selection)
        notifyDataSetChanged()
    }

    private fun showEmptyView() {
        val messages = data?.second
        // Shown only when results are bound, loaded and empty. No data, or results still loading,
        // hide it.
        emptyView?.setVisible(messages != null && messages.isLoaded && messages.isEmpty())
    }
}
