package app.rx

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.GroupAvatarView
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView

/**
 * Holder of the list rows. Each view is looked up by its id on first use, so a row layout only
 * holds the views its adapter binds.
 */
class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The row itself: it is activated while its item is selected. */
    val containerView: View = view

    val avatar: GroupAvatarView by lazy { view.findViewById(R.id.avatar) }
    val title: TextSMSTextView by lazy { view.findViewById(R.id.title) }
    val snippet: TextSMSTextView by lazy { view.findViewById(R.id.snippetView) }
    val body: TextSMSTextView by lazy { view.findViewById(R.id.body) }
    val date: TextSMSTextView by lazy { view.findViewById(R.id.dateView) }
    val pinned: ImageView by lazy { view.findViewById(R.id.pinned) }
    val unread: ImageView by lazy { view.findViewById(R.id.unread) }
    val selectedIcon: View by lazy { view.findViewById(R.id.selected_icon_view) }
    val llOTP: LinearLayout by lazy { view.findViewById(R.id.llOTP) }
    val resultsHeader: View by lazy { view.findViewById(R.id.resultsHeader) }
    val messagesView: TextSMSTextView by lazy { view.findViewById(R.id.messagesView) }
    val sizeView: TextSMSTextView by lazy { view.findViewById(R.id.sizeView) }
    val thumbnail: ImageView by lazy { view.findViewById(R.id.thumbnail) }
    val parts: RecyclerView by lazy { view.findViewById(R.id.parts) }
    val starred: ImageView by lazy { view.findViewById(R.id.starred) }
    val detach: ImageView by lazy { view.findViewById(R.id.detach) }
}
