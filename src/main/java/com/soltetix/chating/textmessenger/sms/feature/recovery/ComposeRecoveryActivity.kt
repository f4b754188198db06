/*
 * Displays one conversation's messages on a recovery screen where selected messages can be
 * restored or have their bookmark removed. The thread id comes from the launch intent, and a
 * per-thread background is read from shared preferences on create and again on resume. User
 * actions are exposed as Rx subjects, some owned here and some taken lazily from the injected
 * adapter; the view model gets them through bindView and pushes ComposeState back through render.
 * Injection must run before anything reads the adapter-backed intents.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import app.navigation.Navigator
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils
import com.google.android.material.snackbar.Snackbar
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeWindowCallback
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter
import com.uber.autodispose.autoDispose as autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import common.DateFormatter
import extensions.autoScrollToStart
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ComposeRecoveryActivity : BaseActivity(), ComposeRecoveryView {
    @Inject
    lateinit var messageAdapter: MessagesAdapter
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    override val bookmarkMessageSubject: Subject<Long> = PublishSubject.create()
    override val activityVisibleIntent: Subject<Boolean> = PublishSubject.create()
    /**
     * Turns every emission of the inherited menu stream into Unit, so observers learn only that a
     * menu exists.
     */
    override val menuReadyIntent: Observable<Unit> = menu.map { }
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()
    /**
     * Lazy, so the adapter's subject is read only on first access, after injection in onCreate;
     * reading it earlier would hit an uninitialized lateinit adapter.
     */
    override val messageClickIntent: Subject<Long> by lazy { messageAdapter.clicks }
    override val messagePartClickIntent: Subject<Long> by lazy { messageAdapter.partClicks }
    override val messagesSelectedIntent: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }
    override val cancelSendingIntent: Subject<Long> by lazy { messageAdapter.cancelSending }
    override val viewQksmsPlusIntent: Subject<Unit> = PublishSubject.create()
    override val backPressedIntent: Subject<Unit> = PublishSubject.create()
    override val removeBookmarkMessageSubject: Subject<Long> by lazy { messageAdapter.removeBookmarkMessageSubject }
    /**
     * Hands observers the adapter's removal stream, so row-level bookmark removals come straight
     * from the adapter.
     */
    override fun addOrRemoveBookmark(): Observable<Long> {
        return removeBookmarkMessageSubject
    }

    /**
     * Carries ids re-bookmarked through the undo snackbar action.
     */
    override fun addBookmarked(): Observable<Long> {
        return bookmarkMessageSubject
    }

    /**
     * Adds the call item to whatever ids the base class already tints.
     */
    override fun getColoredMenuItems(): List<Int> = listOf(R.id.call) + super.getColoredMenuItems()
    private val viewModel by lazy {
        ViewModelProviders
                .of(this, viewModelFactory)
                .get(ComposeRecoveryViewModel::class.java)
    }
    private var imgBackIcon: ImageView? = null
    /**
     * Holds the last state passed to render; reading it before the first render throws.
     */
    lateinit var state1: ComposeState
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit injected fields are set before any
        // base-class or lazy code reads them.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_recovery_activity)
        AppUtils.logFirebaseEvent("composerecoveryactivity", "onCreate")
        val extras = intent.extras
        // Without extras, or without the key, the id is 0, and the preference lookups below then
        // use the key "0".
        threadsId = if (extras != null) {
            extras.getLong("threadId")
        } else {
            0
        }

        contentView = findViewById<View>(R.id.contentView) as ConstraintLayout
        imgBackground = findViewById<View>(R.id.imgBackground) as ImageView
        val w = window
        // Path and status code are looked up by the thread id as a string and passed together to
        // AppUtils.loadBackground.
        val backgroundPath = this.getVal(this, threadsId.toString())
        val statusCode = this.getValStatusCode(this, threadsId.toString())
        AppUtils.loadBackground(this, w, backgroundPath, statusCode, findViewById<View>(R.id.imgBackground) as ImageView)
        viewModel.bindView(this)
        imgBackIcon = findViewById<ImageView>(R.id.img_back_icon)
        imgBackIcon?.let { CommonUtils.setVisible(it, true) }
        messageList = findViewById<View>(R.id.messageList) as RecyclerView
        messagesEmpty = findViewById<View>(R.id.messagesEmpty) as TextSMSTextView
        loading = findViewById<View>(R.id.loading) as ProgressBar
        toolbarSubtitle = findViewById<View>(R.id.toolbarSubtitle) as TextSMSTextView
        toolbarTitle = findViewById<View>(R.id.toolbarTitle) as TextSMSTextView
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // Add and remove animations stay on for the layout's children, but resize animations of
        // the other children are turned off.
        val transition = LayoutTransition()
        transition.disableTransitionType(LayoutTransition.CHANGING)
        contentView.setLayoutTransition(transition)
        messageAdapter.autoScrollToStart(messageList)
        messageAdapter.emptyView = messagesEmpty
        messageList.setAdapter(messageAdapter)
        // Each theme emission tints the progress bar and hands the theme to the adapter; the
        // subscription is disposed with this activity's lifecycle.
        themeObservable
                .doOnNext { CommonUtils.setProgressTint(loading, it.color) }
                .doOnNext { messageAdapter.theme = it }
                .autoDisposable(AndroidLifecycleScopeProvider.from(this))
                .subscribe()
        // The current window callback is read first and passed into the wrapper, so the wrapper is
        // given the callback it replaces.
        val callback = window.callback
        w.callback = ComposeWindowCallback(callback, this)
    }

    lateinit var contentView: ConstraintLayout
    lateinit var imgBackground: ImageView

    // Falls back to the entry stored under 1010101 when the thread has none
    private fun getVal(context: Context, threadsId: String): String {
        // An empty stored string counts as unset; for thread "42" with no entry the fallback key
        // is read, and if that is missing too the result is an empty string.
        val prefs: SharedPreferences = context.getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        var attributeName = prefs.getString(threadsId, "")
        if (attributeName!! == "") {
            attributeName = prefs.getString(1010101.toString(), "")
        }
        return attributeName.orEmpty()
    }
    /**
     * Same fallback as getVal but with 0 as the unset value, so a stored 0 for the thread is also
     * replaced by the fallback entry.
     */
    private fun getValStatusCode(context: Context, threadsId: String): Int {
        val prefs: SharedPreferences = context.getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
        var attributeName = prefs.getInt(threadsId, 0)
        if (attributeName ==0) {
            attributeName = prefs.getInt(1010101.toString(), 0)
        }
        return attributeName
    }
    override fun setBackgroundFull(){

    }
    lateinit var messageList:RecyclerView
    lateinit var messagesEmpty: TextSMSTextView
    lateinit var loading: ProgressBar
    lateinit var toolbarSubtitle: TextSMSTextView
    lateinit var toolbarTitle: TextSMSTextView
    lateinit var toolbar: Toolbar
    var threadsId:Long=0
    override fun onCreateOptionsMenu(m: Menu) : Boolean {
        menuInflater.inflate(R.menu.bookmark_menu, m)
        return super.onCreateOptionsMenu(m)
    }

    /**
     * Both handled ids are forwarded unchanged for the view model to act on; true is returned for
     * every item, so none reaches the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            R.id.remove_bookmark -> {
                optionsItemIntent.onNext(item.itemId)
            }
            R.id.restore_messages -> {
                optionsItemIntent.onNext(item.itemId)
            }

        }
        return true
    }

    /**
     * Visibility goes false on pause but true only on start, so a pause followed by a resume
     * without a stop leaves the last value false.
     */
    override fun onPause() {
        super.onPause()
        activityVisibleIntent.onNext(false)

    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up a background changed while this screen was hidden, and
        // notifyDataSetChanged rebinds every visible row.
        val backgroundPath = this.getVal(this, threadsId.toString())
        val w = window
        val statusCode = this.getValStatusCode(this, threadsId.toString())
        AppUtils.loadBackground(this, w, backgroundPath, statusCode, findViewById<View>(R.id.imgBackground) as ImageView)
        messageAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        activityVisibleIntent.onNext(true)

    }
    private fun onQksmsPlusSnackbarClick(view: View) {
        viewQksmsPlusIntent.onNext(Unit)
    }
    /**
     * The snackbar action only emits on viewQksmsPlusIntent; what follows is up to the observer.
     */
    override fun showQksmsPlusSnackbar(message: Int) {
        Snackbar.make(contentView, contentView.resources.getText(message), Snackbar.LENGTH_LONG).apply {
            setAction(R.string.button_more) { onQksmsPlusSnackbarClick(it) }
            setActionTextColor(colors.theme(null).color)
            show()
        }
    }
    private fun onUnBookmarkSnackBarClick(view: View) {
        // Re-emits the id the adapter kept for undo, which reaches observers through
        // addBookmarked.
        bookmarkMessageSubject.onNext(messageAdapter.messageIdForUndoUnStar)
    }

    override fun showUnBookmarkSnackBar() {
        Snackbar.make(contentView, getString(R.string.message_remove_bookmark), Snackbar.LENGTH_LONG).apply {
            setAction(getString(R.string.dialog_view)) { onUnBookmarkSnackBarClick(it) }
            setActionTextColor(ContextCompat.getColor(this@ComposeRecoveryActivity, R.color.colorRippleDarkTranslucent))
            show()
        }
    }

    override fun scrollToMessage(id: Long) {
        // Returns early while the adapter has no data; the last match wins, so for ids 5, 7, 5 and
        // id 5 the list scrolls to position 2, and no match leaves it still.
        val adapter = messageAdapter.data?.second ?: return
        val position = adapter.indexOfLast { message -> message.id == id }
        if (position != -1) messageList.scrollToPosition(position)
    }

    override fun showDetails(details: String) {
        AlertDialog.Builder(this)
                .setTitle(R.string.compose_details_title)
                .setMessage(details)
                .setCancelable(true)
                .show()
    }
    override fun render(state: ComposeState) {
        state.toString()
        this.state1 = state
        // An error state closes the screen before any view is touched.
        if (state.hasError) {
            finish()
            return
        }

        // The listener is set again on every render, each time replacing the previous one.
        imgBackIcon?.setOnClickListener(this::onBackNavigationClick)

        // Forwards the state's thread id into the inherited threadId subject.
        threadId.onNext(state.threadId)

        // Selection wins over search, search over the plain title: with 3 selected the formatted
        // selected-count string is used even while a query is set.
        title = when {
            state.selectedMessages > 0 -> getString(R.string.compose_title_selected, state.selectedMessages)
            state.query.length > 0 -> state.query
            else -> state.conversationtitle
        }

        // The subtitle shows search position out of results only while a query is non-empty,
        // though its text is set either way.
        CommonUtils.setVisible(toolbarSubtitle, state.query.length > 0)
        toolbarSubtitle.text = getString(R.string.compose_subtitle_selected,
                state.searchSelectionPosition, state.searchResults)

        CommonUtils.setVisible(toolbarTitle, !state.editingMode)

        // Restore and delete show only with at least one selected message outside editing mode.
        toolbar.menu.findItem(R.id.restore_messages)?.isVisible = !state.editingMode && state.selectedMessages > 0
        toolbar.menu.findItem(R.id.remove_bookmark)?.isVisible = !state.editingMode && state.selectedMessages > 0

        CommonUtils.setVisible(loading, state.loading)
        // In editing mode the list stays visible only for group sending or exactly one chip;
        // editing with two chips and no group send hides it.
        CommonUtils.setVisible(messageList, !state.editingMode
                || state.sendAsGroup
                || state.selectedChips.size == 1)

        // Data is set before highlight so the highlighted id refers to the new messages.
        messageAdapter.data = state.messages

        messageAdapter.highlight = state.searchSelectionId
    }
    private fun onBackNavigationClick(view: View?) {
        finish()
    }
    override fun clearSelection() {
        messageAdapter.clearSelection()
    }

    override fun themeChanged() {
        CommonUtils.resetRecyclerView(messageList)
    }
    /**
     * super is not called, so the back key does not close the activity here; it only emits for
     * whoever observes backPressedIntent.
     */
    override fun onBackPressed() {
        backPressedIntent.onNext(Unit)
    }
    override fun requestDefaultSms() {
        Navigator.requestDefaultSmsApp(this)
    }



    override fun requestSmsPermission() {
        // Both permission requests use code 0, so their results cannot be told apart by request
        // code.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS), 0)
    }

    override fun requestStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

}
