/*
 * Binds conversation rows for a list: each row shows a title with an optional draft marker, a
 * date, a snippet, a pin badge and an optional user-chosen font. getItemViewType splits rows into
 * read and unread types. onCreateViewHolder styles the unread type once, when the row is inflated,
 * and wires the click handlers. onBindViewHolder then fills the shared holder fields on every
 * bind. Selection lives in the base adapter through isSelected and toggleSelection, and both click
 * handlers look up the item at the holder's current adapter position when the tap happens.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.color
import app.util4.CommonUtils
import app.rx.BaseConversationAdapter
import app.rx.ConversationViewHolder
import app.util3.AppUtils.Companion.resolveThemeColor
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import common.Colors
import common.DateFormatter
import util.PhoneNumberUtils

class PrivateChatAdapter(
    private val colors: Colors,
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val navigator: app.navigation.Navigator,
    private val phoneNumberUtils: PhoneNumberUtils
) : BaseConversationAdapter<Conversation>() {

    /**
     * A missing item gives -1, so an id lookup never fails on an empty position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // Read rows get type 0, and everything else gets type 1. That includes a null item,
        // because null?.unread is null and not false, so it goes to the bold unread styling.
        return if (data?.unread == false) 0 else 1
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // With no item, the holder keeps whatever it showed before.
        val conversation = getItem(position) ?: return
        // Font asset chosen by the user; empty means the default font
        val key = 1010101L.toString()
        // The preferences are read again on every bind, so a font change shows up on the next
        // rebind without recreating the adapter.
        val prefs = context.getSharedPreferences("preference_font_style", Context.MODE_PRIVATE)
        var fontPath = prefs.getString(key, "")!!
        if (fontPath == "") {
            fontPath = prefs.getString(1010101L.toString(), "")!!
        }

        val lastMessage = conversation.lastMessage
        // This picks the recipient whose theme colours the draft marker. With one recipient, that
        // recipient is used. In a group, it is the recipient whose number matches the last
        // message's address, which can be null if none matches. With no last message, it is the
        // first recipient.
        val conversationPhone = when {
            conversation.recipients.size == 1 -> conversation.recipients.firstOrNull()
            lastMessage != null -> conversation.recipients.find {
                phoneNumberUtils.isSameNumber(it.address, lastMessage.address)
            }
            else -> conversation.recipients.firstOrNull()
        }

        val contactColor = colors.theme(conversationPhone)

        val isSelected = isSelected(conversation.id)
        holder.containerView.isActivated = isSelected
        holder.avatar.setRecipients(conversation.recipients)
        // Title collapsing is enabled only for group conversations with more than one recipient.
        holder.title.collapseEnabled = conversation.recipients.size > 1

        val title = SpannableStringBuilder()
            .append(conversation.title)

        // The draft marker goes after a space, in the contact colour, only while a draft exists.
        if (conversation.draft.isNotEmpty()) {
            title.color(contactColor.color) {
                append(" ")
                append(context.getString(2131952058))
            }
        }

        holder.title.text = SpannedString(title)

        // A date of zero or less leaves the date text null instead of formatting a timestamp.
        holder.date.text = conversation.date
            .takeIf { it > 0 }
            ?.let(dateFormatter::formatConversationDate)

        // A draft wins over everything. For the user's own messages, the snippet is passed as an
        // argument to a format string. Otherwise the raw snippet is shown.
        holder.snippet.text = when {
            conversation.draft.isNotEmpty() -> conversation.draft
            conversation.me -> context.getString(2131952078, conversation.snippet)
            else -> conversation.snippet
        }

        holder.pinned.visibility = if (conversation.pinned) View.VISIBLE else View.GONE
        CommonUtils.setImageTint(holder.unread, context.getColor(2131099711))

        // When no font is stored, the three text views keep their current typeface.
        if (fontPath.isNotEmpty()) {
            val typeface = Typeface.createFromAsset(holder.itemView.context.assets, fontPath)
            holder.title.typeface = typeface
            holder.snippet.typeface = typeface
            holder.date.typeface = typeface
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(2131558497, parent, false)

        // Unread styling happens only at inflation. Since RecyclerView reuses holders only within
        // the same view type, a read row never inherits it.
        if (viewType == 1) {
            val textPrimary = parent.context.resolveThemeColor(android.R.attr.textColorPrimary)
            // Passing the existing typeface keeps its family and adds bold.
            inflater.findViewById<TextSMSTextView>(2131363146).setTypeface(
                inflater.findViewById<TextSMSTextView>(2131363146).typeface, Typeface.BOLD)

            inflater.findViewById<TextSMSTextView>(2131363034).setTypeface(
                inflater.findViewById<TextSMSTextView>(2131363034).typeface, Typeface.BOLD)

            inflater.findViewById<TextSMSTextView>(2131363034).setTextColor(textPrimary)
            inflater.findViewById<TextSMSTextView>(2131363034).maxLines = 3

            inflater.findViewById<View>(2131363241).visibility = View.VISIBLE
        }

        val viewHolder = ConversationViewHolder(inflater)
        inflater.setOnClickListener {
            // When getItem yields null, for example after the row was removed, the tap does
            // nothing.
            val conversation = getItem(viewHolder.adapterPosition) ?: return@setOnClickListener
            when {
                // When toggleSelection(id, false) reports true, the tap only refreshes the row's
                // activated state. Otherwise the thread opens in ComposeActivity.
                toggleSelection(conversation.id, false) -> inflater.isActivated =
                    isSelected(conversation.id)

                else -> {
                    val intent = Intent(navigator.context, ComposeActivity::class.java)
                        .putExtra("threadId", conversation.id)
                        .putExtra("isFromPrivateDrawer", true)
                        .putExtra("query", "")
                    navigator.startIntent(intent)
                }
            }
        }
        inflater.setOnLongClickListener {
            // A long press always toggles selection and returns true to consume the event, so no
            // click follows it.
            val conversation = getItem(viewHolder.adapterPosition) ?: return@setOnLongClickListener true
            toggleSelection(conversation.id)
            inflater.isActivated = isSelected(conversation.id)
            true
        }

        return viewHolder
    }
}
