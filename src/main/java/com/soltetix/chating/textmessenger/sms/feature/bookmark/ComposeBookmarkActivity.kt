/*
 * Shows the bookmarked messages of one conversation thread and acts as the view for
 * ComposeBookmarkViewModel. User actions leave through subjects (back press, visibility, menu
 * items, adapter clicks, selection and bookmark removal), and the view model sends ComposeState
 * back through render, which redraws the toolbar, menu and list. onCreate injects dependencies
 * before super.onCreate, applies the thread's saved background, then binds the view model. The
 * background and status value come from SharedPreferences keyed by the thread id and are applied
 * again on every resume.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.Manifest
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeWindowCallback
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import common.DateFormatter

import app.navigation.Navigator
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils
import extensions.autoScrollToStart

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import com.google.android.material.snackbar.Snackbar

class ComposeBookmarkActivity : BaseActivity(), ComposeBookmarkView {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Last state passed to render; it is lateinit, so reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state1: ComposeState

    @Inject
    lateinit var messageAdapter: MessagesAdapter
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextSMSTextView
    lateinit var toolbarSubtitle: TextSMSTextView
    private var imgBackIcon: ImageView? = null
    lateinit var loading: ProgressBar
    lateinit var messageList: RecyclerView
    lateinit var messagesEmpty: TextSMSTextView
    lateinit var imgBackground: ImageView

    lateinit var contentView: ConstraintLayout

    /**
     * Read from the "threadId" intent extra and left at 0 when extras are absent; it is used only
     * as the preferences key, while render pushes state.threadId to the inherited threadId
     * subject.
     */
    var threadsId: Long = 0

    /**
     * Fed by the undo action of the unbookmark snackbar and handed out by addBookmarked.
     */
    override val bookmarkMessageSubject: Subject<Long> = PublishSubject.create()

    override val activityVisibleIntent: Subject<Boolean> = PublishSubject.create()

    override val menuReadyIntent: Observable<Unit> = menu.map {}

    override val optionsItemIntent: Subject<Int> = PublishSubject.create()

    /**
     * These adapter-backed intents are lazy because messageAdapter is injected in onCreate, and
     * reading it during construction would hit an uninitialized lateinit.
     */
    override val messageClickIntent: Subject<Long> by lazy { messageAdapter.clicks }

    override val messagePartClickIntent: Subject<Long> by lazy { messageAdapter.partClicks }

    override val messagesSelectedIntent: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }

    override val cancelSendingIntent: Subject<Long> by lazy { messageAdapter.cancelSending }

    override val viewQksmsPlusIntent: Subject<Unit> = PublishSubject.create()

    override val backPressedIntent: Subject<Unit> = PublishSubject.create()

    override val removeBookmarkMessageSubject: Subject<Long> by lazy { messageAdapter.removeBookmarkMessageSubject }

    override fun addBookmarked(): Observable<Long> {
        return bookmarkMessageSubject
    }

    override fun addOrRemoveBookmark(): Observable<Long> {
        return removeBookmarkMessageSubject
    }

    /**
     * Lazy because viewModelFactory is injected only in onCreate; the first access, in bindView,
     * creates or reuses the ViewModel.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this@ComposeBookmarkActivity,
            viewModelFactory
        )[ComposeBookmarkViewModel::class.java]
    }

    override fun clearSelection() {
        messageAdapter.clearSelection()
    }

    override fun getColoredMenuItems(): List<Int> {
        return super.getColoredMenuItems() + R.id.call
    }


    /**
     * super is not called, so back never closes the screen by itself; the view model decides what
     * happens through backPressedIntent.
     */
    override fun onBackPressed() {
        backPressedIntent.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // activity's onCreate runs.
        CommonUtils.injectActivity(this@ComposeBookmarkActivity)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bookmarkmessages_activity)
        AppUtils.logFirebaseEvent("composebookmarkactivity", "oncreate")
        threadsId = intent.extras?.getLong("threadId") ?: 0
        contentView = findViewById(R.id.contentView)
        imgBackground = findViewById(R.id.imgBackground)
        // Per-thread values fall back to the default entry stored under 1010101
        val backgroundPreferences = getSharedPreferences("preference_background", MODE_PRIVATE)
        val savedBackground = backgroundPreferences.getString(threadsId.toString(), "")!!
        val background = if (savedBackground == "") {
            backgroundPreferences.getString(1010101L.toString(), "")!!
        } else savedBackground
        val statusCodePreferences = getSharedPreferences("preference_status_code", MODE_PRIVATE)
        val savedStatusCode = statusCodePreferences.getInt(threadsId.toString(), 0)
        // Example: thread 42 with no stored status code gives 0, so the 1010101 entry is read; a
        // stored 0 therefore behaves exactly like a missing value.
        val statusCode = if (savedStatusCode == 0) {
            statusCodePreferences.getInt(1010101L.toString(), 0)
        } else savedStatusCode
        AppUtils.loadBackground(
            this@ComposeBookmarkActivity,
            window,
            background,
            statusCode,
            findViewById(R.id.imgBackground)
        )

        // Binding happens here, before messageList, loading and the toolbar views below are looked
        // up.
        viewModel.bindView(this@ComposeBookmarkActivity)
        imgBackIcon = findViewById(R.id.imgIconBack)
        imgBackIcon?.let { CommonUtils.setVisible(it, true) }
        messageList = findViewById(R.id.messageList)
        messagesEmpty = findViewById(R.id.messagesEmpty)
        loading = findViewById(R.id.loading)
        toolbarSubtitle = findViewById(R.id.toolbarSubtitle)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        toolbar = findViewById(R.id.toolbar)

        val transition = LayoutTransition()
        // CHANGING is off, so only views appearing or disappearing in contentView animate, not
        // size changes.
        transition.disableTransitionType(LayoutTransition.CHANGING)
        contentView.layoutTransition = transition
        messageAdapter.autoScrollToStart(messageList)
        // The adapter shows messagesEmpty when it has no rows.
        messageAdapter.emptyView = messagesEmpty
        messageList.adapter = messageAdapter

        // Each theme emission recolors the progress bar and the adapter; AutoDispose ends the
        // subscription with the activity lifecycle.
        themeObservable
            .doOnNext { CommonUtils.setProgressTint(loading, it.color) }
            .doOnNext { messageAdapter.theme = it }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@ComposeBookmarkActivity)))
            .subscribe()
        // The current callback is wrapped and passed in, so existing window event handling stays
        // in the chain.
        window.callback = ComposeWindowCallback(window.callback, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_bookmark, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share, details and bookmark all forward their id to the view model; other ids are
        // ignored, but true is still returned, so the click counts as handled.
        when (item.itemId) {
            R.id.share -> {
                optionsItemIntent.onNext(item.itemId)
            }
            R.id.details -> {
                optionsItemIntent.onNext(item.itemId)
            }
            R.id.action_bookmark -> {
                optionsItemIntent.onNext(item.itemId)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Visibility is reported true from onStart and false from onPause.
        activityVisibleIntent.onNext(false)
    }

    /**
     * The preferences are read again here so a background changed elsewhere shows when returning,
     * and notifyDataSetChanged then rebinds every row.
     */
    override fun onResume() {
        super.onResume()
        // Per-thread values fall back to the default entry stored under 1010101
        val backgroundPreferences = getSharedPreferences("preference_background", MODE_PRIVATE)
        val savedBackground = backgroundPreferences.getString(threadsId.toString(), "")!!
        val background = if (savedBackground == "") {
            backgroundPreferences.getString(1010101L.toString(), "")!!
        } else savedBackground
        val statusCodePreferences = getSharedPreferences("preference_status_code", MODE_PRIVATE)
        val savedStatusCode = statusCodePreferences.getInt(threadsId.toString(), 0)
        val statusCode = if (savedStatusCode == 0) {
            statusCodePreferences.getInt(1010101L.toString(), 0)
        } else savedStatusCode
        AppUtils.loadBackground(
            this@ComposeBookmarkActivity,
            window,
            background,
            statusCode,
            findViewById(R.id.imgBackground)
        )
        messageAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        activityVisibleIntent.onNext(true)
    }

    override fun requestDefaultSms() {
        Navigator.requestDefaultSmsApp(this@ComposeBookmarkActivity)
    }

    override fun requestSmsPermission() {
        // Both permission requests use request code 0, so their results cannot be told apart by
        // code.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS), 0
        )
    }

    override fun requestStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

    override fun scrollToMessage(id: Long) {
        // indexOfLast picks the last match: for message ids [5, 9, 9] and id 9 the position is 2;
        // an unknown id gives -1, which becomes null, and nothing scrolls.
        val data = messageAdapter.data?.second
        val position = data?.indexOfLast { message -> message.id == id }
            ?.takeUnless { position -> position == -1 }

        when (position) {
            null -> return
            else -> messageList.scrollToPosition(position)
        }
    }

    /**
     * Intentionally does nothing on this screen.
     */
    override fun setBackgroundFull() {}

    override fun showDetails(details: String) {
        AlertDialog.Builder(this@ComposeBookmarkActivity).setTitle(R.string.title_details).setMessage(details)
            .setCancelable(true)
            .show()
    }

    override fun showQksmsPlusSnackbar(message: Int) {
        // A duration of 0 is Snackbar.LENGTH_LONG; the action reports through viewQksmsPlusIntent.
        Snackbar.make(contentView, contentView.resources.getText(message), 0)
            .setAction(R.string.button_more) { viewQksmsPlusIntent.onNext(Unit) }
            .setActionTextColor(colors.theme(null).color)
            .show()
    }


    override fun showUnBookmarkSnackBar() {
        val snackBar = Snackbar.make(
            contentView,
            getString(R.string.bookmark_remove_snack_bar_msg),
            0
        )
        snackBar.setAction(
            getString(R.string.button_yes)
        ) { bookmarkMessageSubject.onNext(messageAdapter.messageIdForUndoUnStar) }
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.secondColor))
        snackBar.show()
    }

    override fun themeChanged() {
        CommonUtils.resetRecyclerView(messageList)
    }


    override fun render(state: ComposeState) {
        state.toString()
        state1 = state
        // An error state closes the screen at once, and nothing else is rendered.
        if (state.hasError) {
            finish()
            return
        }
        // The listener is set again on every render, replacing the previous one.
        imgBackIcon?.setOnClickListener { finish() }
        threadId.onNext(state.threadId)
        // Priority: a selection count wins, then the search query, then the conversation title;
        // with 3 selected messages the title is compose_title_selected formatted with 3.
        title = when {
            state.selectedMessages > 0 -> getString(R.string.compose_title_selected, state.selectedMessages)
            state.query.isNotEmpty() -> state.query
            else -> state.conversationtitle
        }

        // The subtitle text is always updated but shown only while a query is active.
        CommonUtils.setVisible(toolbarSubtitle, state.query.isNotEmpty())
        toolbarSubtitle.text =
            getString(R.string.compose_results, state.searchSelectionPosition, state.searchResults)

        CommonUtils.setVisible(toolbarTitle, !state.editingMode)

        // Share, details and bookmark appear only outside editing mode and with at least one
        // selected message.
        toolbar.menu.findItem(R.id.share)
            ?.isVisible = !state.editingMode && state.selectedMessages > 0
        toolbar.menu.findItem(R.id.details)
            ?.isVisible = !state.editingMode && state.selectedMessages > 0
        toolbar.menu.findItem(R.id.action_bookmark)
            ?.isVisible = !state.editingMode && state.selectedMessages > 0

        CommonUtils.setVisible(loading, state.loading)
        // In editing mode the list stays visible only when sending as a group or when exactly one
        // chip is selected.
        CommonUtils.setVisible(messageList, !state.editingMode || state.sendAsGroup || state.selectedChips.size == 1)

        // Assigning data refreshes the list; highlight marks the current search result by id.
        messageAdapter.data = state.messages

        messageAdapter.highlight = state.searchSelectionId

    }
}
