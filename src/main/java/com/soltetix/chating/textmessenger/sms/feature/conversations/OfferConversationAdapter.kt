/*
 * Binds conversation rows with title, draft label, date, snippet, avatar, a bold style for unread
 * rows and an optional custom font. The last message body is scanned by parseCode, and the row
 * shows a copy-code view when that returns a code. Taps either toggle the row in the inherited
 * selection or open the conversation through Navigator. Long presses always toggle selection.
 * After each tap or long press, MainActivity's tab is enabled or disabled by whether the selection
 * is empty.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversations

import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import common.Colors
import common.DateFormatter
import extensions.setImageTint
import extensions.setVisible
import app.util2.AppUtils
import app.navigation.Navigator
import util.PhoneNumberUtils
import app.util3.AppUtils.Companion.resolveThemeColor
import java.util.Locale
import java.util.regex.Pattern

class OfferConversationAdapter(
    private val colors: Colors,
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val navigator: Navigator,
    private val phoneNumberUtils: PhoneNumberUtils
) : SelectableAdapter<Conversation>() {
    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids are enabled in init, so each row needs a lasting id; a position with no item
     * reports -1.
     */
    override fun getItemId(position: Int) = getItem(position)?.id ?: -1

    // Read conversations use type 0, unread ones type 1 (bold layout)
    override fun getItemViewType(position: Int) = if (getItem(position)?.unread == false) 0 else 1

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.offer_projection_item, parent, false)

        val selectedLang = AppUtils.getSelectedLanguage(context)
        if (selectedLang.isNotEmpty()) {
            AppUtils.setLocale(context, selectedLang)
        }

        // Only unread rows (type 1) get a bold date and snippet, the primary text color, up to
        // three snippet lines and a visible indicator. Read rows keep the layout defaults.
        if (viewType == 1) {
            val themeColor = parent.context.resolveThemeColor(android.R.attr.textColorPrimary)
            view.findViewById<TextSMSTextView>(R.id.dateView).setTypeface(
                view.findViewById<TextSMSTextView>(R.id.dateView).typeface, Typeface.BOLD
            )
            view.findViewById<TextSMSTextView>(R.id.snippetView).setTypeface(
                view.findViewById<TextSMSTextView>(R.id.snippetView).typeface, Typeface.BOLD
            )
            view.findViewById<TextSMSTextView>(R.id.snippetView).setTextColor(themeColor)
            view.findViewById<TextSMSTextView>(R.id.snippetView).maxLines = 3

            val indicatorView = view.findViewById<View>(R.id.indicatorView)

            indicatorView.setVisibility(View.VISIBLE)
        }

        val holder = ConversationViewHolder(view)
        // The listeners capture the holder and read adapterPosition at click time, so a recycled
        // view acts on the item it currently shows.
        view.setOnClickListener {
            handleClick(
                this, holder = holder, view, it
            )
        }
        view.setOnLongClickListener {
            handleLongClick(this, holder = holder, view, it)
        }

        return holder
    }

    /**
     * Replaces the selection with an empty list and redraws every row so no row keeps its selected
     * look.
     */
    fun clearSelectionData() {
        MainActivity.enableTab()
        selection = arrayListOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val conversation = getItem(position) ?: return
        // The number is only turned into a string and used as the preference key under which a
        // font asset path is stored.
        val deviceId = 1010101L
        val key = deviceId.toString()
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("preference_font_style", Context.MODE_PRIVATE)
        var customFont = sharedPreferences.getString(key, "")!!
        if (customFont == "") {
            customFont = sharedPreferences.getString(key, "")!!
        }
        val otpLayout = holder.llOTP
        // With no last message, toString gives the text "null", which has none of the keywords, so
        // parseCode returns nothing and the copy view stays hidden.
        val otpText = parseCode(conversation.lastMessage?.body.toString())

        if (otpText.isNotEmpty()) {
            otpLayout.setVisible(true)
        } else {
            otpLayout.setVisible(false)
        }

        val message = conversation.lastMessage
        // When no recipient's address matches the sender's, find yields null and that null is
        // passed on to colors.theme.
        val recipient = when {
            conversation.recipients.size == 1 || message == null -> {
                // Pick the first recipient if there is only one or no last message
                conversation.recipients.first()
            }

            else -> {
                // Otherwise match the recipient that sent the last message
                conversation.recipients.find { recipient ->
                    phoneNumberUtils.isSameNumber(recipient.address, message.address)
                }
            }
        }

        val recipientColors = colors.theme(recipient)

        val selected = isSelected(conversation.id)

        holder.containerView.isActivated = selected
        holder.avatar.setRecipients(conversation.recipients)
        holder.title.collapseEnabled = conversation.recipients.size > 1
        holder.title.text = SpannableStringBuilder().apply {
            append(conversation.getTitle())

            // Append the draft label in the recipient's color
            if (conversation.draft.isNotEmpty()) {
                val color = recipientColors.color
                val span = ForegroundColorSpan(color)
                // Start is taken before the label is appended, so the span covers only the label.
                // For a title of length 3 and a five-letter label, the appended text " label"
                // spans 3 to 9.
                val start = length
                val draft = context.getString(R.string.main_draft)
                append(" $draft")
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { SpannedString(it) }

        // A date of zero or less leaves the date text null instead of formatting it.
        val date = conversation.date.takeIf { it > 0 }
            ?.let(dateFormatter::formatConversationDate)

        holder.date.text = date
        // A draft wins over everything else. Messages sent by this user get the sender-you
        // wrapper, and any other conversation shows its snippet.
        holder.snippet.text = when {
            conversation.draft.isNotEmpty() -> conversation.draft
            conversation.me -> context.getString(R.string.main_sender_you, conversation.snippet)
            else -> conversation.snippet
        }
        holder.pinned.isVisible = conversation.pinned
        holder.unread.setImageTint(context.getColor(R.color.unread))
        holder.selectedIcon.isVisible = isSelected(conversation.id)
        // The stored value is used as an asset path. The typeface is built on every bind and
        // applied to title, snippet and date.
        if (customFont.isNotEmpty()) {
            val tf: Typeface = Typeface.createFromAsset(
                holder.itemView.context.assets, customFont
            )
            holder.title.setTypeface(tf)
            holder.snippet.setTypeface(tf)
            holder.date.setTypeface(tf)
        }

        // The listener is reset on every bind so a recycled row copies its own current code.
        otpLayout.setOnClickListener { copyOtpToClipboard(otpLayout, otpText, it) }
    }

    private fun handleClick(
        adapter: OfferConversationAdapter,
        holder: ConversationViewHolder,
        view: View,
        view1111: View
    ) {
        val conversation = adapter.getItem(holder.adapterPosition) ?: return
        // When this returns true, the row only changes its selected look. Otherwise the tap opens
        // the conversation.
        val selectable = adapter.toggleSelection(conversation.id, false)

        if (selectable) {
            view.isActivated = adapter.isSelected(conversation.id)
            view.findViewById<View>(R.id.selected_icon_view).isVisible =
                adapter.isSelected(conversation.id)
        } else {
            Navigator.openConversationWithAd(adapter.navigator, conversation.id)
            view.findViewById<View>(R.id.selected_icon_view).isVisible =
                adapter.isSelected(conversation.id)
        }

        // Tabs stay disabled while anything is selected and come back once the selection is empty.
        if (adapter.selection.isNotEmpty()) {
            MainActivity.disableTab()
        } else {
            MainActivity.enableTab()
        }
    }

    private fun handleLongClick(
        adapter: OfferConversationAdapter,
        holder: ConversationViewHolder,
        view: View,
        view1111: View
    ): Boolean {
        // The tab is disabled before the item lookup, so it is disabled even when the position has
        // no item.
        MainActivity.disableTab()
        val conversation = adapter.getItem(holder.adapterPosition) ?: return true
        adapter.toggleSelection(conversation.id)
        view.isActivated = adapter.isSelected(conversation.id)
        view.findViewById<View>(R.id.selected_icon_view).isVisible =
            adapter.isSelected(conversation.id)
        // Returning true consumes the long press, so the normal click listener does not also run.
        return true
    }
/**
 * Returns a code only when the lowercased text contains one of the keywords; otherwise it returns
 * an empty string. Patterns are tried in a fixed order: 6 digits, then 4, then 5, then two groups
 * of three digits separated by a hyphen or space. The first pattern that yields a code of its
 * length wins.
 */
fun parseCode(msg: String): String {
    val message = msg.replace("\n", " ").trim()
    var code = ""
    val lower = message.lowercase(Locale.getDefault())
    // Newlines were already turned into spaces. The keyword test runs on the lowercased copy,
    // which the matchers also scan.
    if (lower.contains("otp",false) || lower.contains("one time password",false) || lower.contains("one time passcode",false) || lower.contains("one-time passcode",false) || lower.contains("do not share",false) || lower.contains("don't share it",false) || lower.contains("verification code",false) || lower.contains("access code",false)) {

        // 6 digits OTP
        var pattern = Pattern.compile("\\b\\d{6}\\b")
        var matcher = pattern.matcher(lower)
        // Each find overwrites code, so the last match in the message is kept. For "otp 111111 or
        // 222222" the result is "222222".
        while (matcher.find()) {
            code = matcher.group(0)
        }

        // 4  digits OTP
        if (code.length != 6) {
            // This runs only if no 6-digit number was found. For "use 4821, your otp", the 4-digit
            // step gives "4821" and parsing stops there.
            pattern = Pattern.compile("\\b\\d{4}\\b")
            matcher = pattern.matcher(lower)
            while (matcher.find()) {
                code = matcher.group(0)
            }

            // 5  digits OTP
            if (code.length != 4) {
                pattern = Pattern.compile("\\b\\d{5}\\b")
                matcher = pattern.matcher(lower)
                while (matcher.find()) {
                    code = matcher.group(0)
                }
                if (code.length != 5) {

                    // XXX-XXX -> 6 digits OTP
                    pattern = Pattern.compile("\\b\\d{3}(-| )\\d{3}\\b")
                    // For "verification code 123-456", none of the plain digit patterns match.
                    // This step finds "123-456" and strips the separator to give "123456".
                    matcher = pattern.matcher(lower)
                    while (matcher.find()) {
                        var matched1 = matcher.group(0)
                        matched1 = matched1.replace("-", "").replace(" ", "")
                        code = matched1
                    }
                    if (code.length == 6) {
                        return code
                    }
                }
            }
        }
    }
    // Returns whatever the last step that found something left in code, which may be empty.
    return code
}

    /**
     * Kept static so the copy can be done from the listener set in onBindViewHolder.
     */
    companion object {
        @JvmStatic
        fun copyOtpToClipboard(otpLayout: LinearLayout, otp: String, view: View) {
            // The clipboard service comes from the layout's context, and the code is stored as
            // plain text under the label "Copied Text".
            val clipboard = otpLayout.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", otp)
            (clipboard).setPrimaryClip(clip);
        }
    }

}
