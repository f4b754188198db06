/*
 * Shows the user's bookmarked messages in a list. onCreate injects dependencies, binds the view
 * model, applies a stored background and status-bar color, and attaches the adapter to the
 * RecyclerView. The view model pushes BookmarkMessagesState into render. Row taps travel back
 * through conversationClicks, which wraps the adapter's click subject.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import app.util4.CommonUtils
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import javax.inject.Inject

class BookmarkActivity : BaseActivity(), BookmarkMessagesView {
    @Inject
    lateinit var messageAdapter: BookmarkMessageAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is lazy so that the lateinit viewModelFactory is first read after injection in
     * onCreate; reading it sooner throws UninitializedPropertyAccessException.
     */
    private val viewModel: BookmarkViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[BookmarkViewModel::class.java]
    }
    private var empty: TextSMSTextView? = null
    private var messages: RecyclerView? = null

    /**
     * Back only finishes the activity without calling super, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before bindView below, because bindView is the first thing to touch
        // the lazy viewModel and its factory.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)
        AppUtils.logFirebaseEvent("bookmarkactivity", "oncreate")
        setTitle(getString(R.string.message_bookmarks))
        showBackButton(true)
        viewModel.bindView(this)

        // set bg image
        val threadId = 1010101L
        // The background and the status-bar color are read from separate preference files under
        // the same fixed key, threadId.toString(); the color falls back to 0 when nothing is
        // stored.
        val backgroundPreferences = getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        var background: String? = backgroundPreferences.getString(threadId.toString(), "")!!

        if (background == "") background =
            backgroundPreferences.getString(threadId.toString(), "")

        // status bar color
        val statusPreferences = getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
        var statusBarColor = statusPreferences.getInt(threadId.toString(), 0)
        if (statusBarColor == 0)
            statusBarColor = statusPreferences.getInt(threadId.toString(), 0)

        val screenLayout = findViewById<ImageView>(R.id.screenLayout)
        AppUtils.loadBackground(this, window, background!!, statusBarColor, screenLayout)
        empty = findViewById(R.id.empty)
        messages = findViewById(R.id.messages)
        messageAdapter.emptyView = empty
        messages?.adapter = messageAdapter
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This is lazy so that the injected adapter exists when the view model subscribes in bindView.
     */
    override val conversationClicks by lazy {
        messageAdapter.clicks
    }

    /**
     * Non-empty results hide the empty label and go to the adapter. Empty results only show the
     * label and leave the adapter's data unchanged.
     */
    override fun render(state: BookmarkMessagesState) {
        val data = state.data!!.isNotEmpty()
        if (data) {
            empty?.visibility = View.GONE
            messageAdapter.updateData(state.data)
        } else {
            empty?.visibility = View.VISIBLE
        }
        state.data.size
    }
}
