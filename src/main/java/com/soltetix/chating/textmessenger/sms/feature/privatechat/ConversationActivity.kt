/*
 * Shows a selectable list of conversations and keeps it in step with ConversationViewModel.
 * onCreate injects dependencies, finds the views and binds the view model. The view model then
 * listens on the intent properties and sends ConversationState back through render. Lifecycle
 * callbacks feed those subjects, and the adapter's selection changes and the touch callback's
 * swipes are handed over as intents directly. A non-empty selection shows the toolbar actions and
 * the bottom bar, and back or cancel clears the selection before the screen can close. The window
 * background is reloaded from preferences on both create and resume.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_SMS
import android.Manifest.permission.SEND_SMS
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdState
import app.core.AppState
import app.navigation.Navigator
import app.rx.BaseActivity
import app.ui.KeyboardUtils
import app.util2.AppUtils
import app.util4.CommonUtils
import com.jakewharton.rxbinding2.view.clicks
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment
import interactor.MarkPrivateUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import prefs.SharedPreferencesUtils

@Suppress("DEPRECATION")
class ConversationActivity : BaseActivity(), ConversationView {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var conversationsAdapter: PrivateConversationsAdapter

    @Inject
    lateinit var itemTouchCallback: ConversationItemTouchCallback

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var blockingDialog: BlockingDialog

    @Inject
    lateinit var drawerBadgesExperiment: DrawerBadgesExperiment

    @Inject
    lateinit var disposables: CompositeDisposable

    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create()
    override val activityResumedIntent: Subject<Boolean> = PublishSubject.create()
    override val homeIntent: Subject<Unit> = PublishSubject.create()
    /**
     * Lazy because backPressedSubject is declared further down; an eager initializer would read it
     * while it is still null.
     */
    override val navigationIntent: Observable<NavItemSearch> by lazy { Observable.merge(listOf(backPressedSubject)) }
    /**
     * Lazy so the injected adapter is read only after injection in onCreate; the adapter's own
     * selection stream is handed to the view model unchanged.
     */
    override val conversationsSelectedIntent: Subject<List<Long>> by lazy { conversationsAdapter.selectionChanges }
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    override val swipeConversationIntent: Subject<Pair<Long, Int>> by lazy { itemTouchCallback.swipes }
    /**
     * Dereferences llSelect, which onCreate sets before viewModel.bindView, so subscribing before
     * that point would throw on the !!.
     */
    override val okIntent: Observable<Unit> by lazy { llSelect!!.clicks() }
    override val undoArchiveIntent: Subject<Unit> = PublishSubject.create()
    override val snackbarButtonIntent: Subject<Unit> = PublishSubject.create()

    private var llSelect: LinearLayout? = null
    /**
     * Built from the injected factory on first use, which is bindView in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ConversationViewModel::class.java]
    }
    /**
     * render detaches this helper on every Inbox state, so swipe gestures stay off for this list.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }
    private val backPressedSubject: Subject<NavItemSearch> = PublishSubject.create()

    private var recyclerView: RecyclerView? = null
    private var empty: TextSMSTextView? = null
    private var toolbar: Toolbar? = null
    private var imgBackground: ImageView? = null
    private var snackbar: ViewStub? = null
    private var llBottomButton: LinearLayout? = null
    private var llCancel: LinearLayout? = null
    private var imgSelectAll: ImageView? = null
    private var markPrivate: MarkPrivateUseCase? = null

    companion object {
        /**
         * Holds the most recently created instance so other code can reach it; onDestroy clears it
         * only when it still points at the dying instance.
         */
        var conversationActivity : ConversationActivity? = null
    }
    override fun clearSearch() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun clearSelection() {
        conversationsAdapter.clearSelection()
    }
    /**
     * Works as a toggle: with 5 rows and 5 selected it clears the selection, and with 3 of 5
     * selected it selects all; null data always leads to selectAll.
     */
    private fun toggleSelectAll() {
        val data = conversationsAdapter.data
        val isIntentionToDeSelectAll =
            data != null && conversationsAdapter.selection.size == data.size

        if (isIntentionToDeSelectAll) {
            conversationsAdapter.clearSelectionData()
        } else {
            conversationsAdapter.selectAll()
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK flags AppState.needsRefresh and rebuilds the screen;
        // any other result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AppState.needsRefresh = true
            recreate()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // While anything is selected, back only clears the selection and the screen stays open.
        when {
            conversationsAdapter.selection.isNotEmpty() -> clearSelection()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the lateinit fields and the lazy intents that read them are
        // used later in this method.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private)
        conversationActivity = this
        showBackButton(true)
        AppUtils.logFirebaseEvent("mainActivity", "oncreate")
        imgBackground = findViewById(R.id.imgBackground)

        llBottomButton = findViewById(R.id.llBottomButton)

        llCancel = findViewById(R.id.llCancel)

        llSelect = findViewById(R.id.llSelect)

        imgSelectAll = findViewById(R.id.imgSelectAll)

        // The background value is read by the string form of the key; if that gives empty, it is
        // looked up again through SharedPreferencesUtils with the same numeric key.
        var back: String = getSharedPreferences(
            "preference_background",
            Context.MODE_PRIVATE
        ).getString(1010101L.toString(), "")!!
        if (back == "") {
            back = SharedPreferencesUtils.getString(
                1010101L,
                getSharedPreferences("preference_background", Context.MODE_PRIVATE),
                ""
            )
        }
        var code: Int =
            getSharedPreferences("preference_status_code", Context.MODE_PRIVATE).getInt(1010101L.toString(), 0)
        if (code == 0) {
            code = getSharedPreferences("preference_status_code", Context.MODE_PRIVATE).getInt(1010101L.toString(), 0)
        }
        // imgBackground must have been found above, or the !! throws.
        AppUtils.loadBackground(
            this,
            getWindow(),
            back,
            code,
            imgBackground!!
        )
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        empty = findViewById(R.id.empty)
        snackbar = findViewById(R.id.snackbar)

        // Binding comes after the views are found, since okIntent needs llSelect.
        viewModel.bindView(this)
        // A PublishSubject does not replay, so the launching intent is pushed only after bindView
        // has subscribed.
        onNewIntentIntent.onNext(intent)
        toolbar?.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            onBackPressed()
        }
        // The touch callback and the list share one adapter instance.
        itemTouchCallback.adapter = conversationsAdapter
        recyclerView!!.adapter = conversationsAdapter
        llCancel?.setOnClickListener { onBackPressed() }
        imgSelectAll?.setOnClickListener { toggleSelectAll()}
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance that is destroyed late from clearing the
        // reference held by a newer one.
        if (conversationActivity === this) conversationActivity = null
        disposables.dispose()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Null intents are dropped, so subscribers only ever receive a real Intent.
        intent?.let { onNewIntentIntent.onNext(it) }
    }

    override fun onPause() {
        super.onPause()
        activityResumedIntent.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        AdState.isAdShowing = false
        activityResumedIntent.onNext(true)

        // Re-read on every resume so that a background changed on another screen shows up when the
        // user returns.
        var back: String = getSharedPreferences(
            "preference_background",
            Context.MODE_PRIVATE
        ).getString(1010101L.toString(), "")!!
        if (back == "") {
            back = SharedPreferencesUtils.getString(
                1010101L,
                getSharedPreferences("preference_background", Context.MODE_PRIVATE),
                ""
            )
        }
        var code: Int =
            getSharedPreferences("preference_status_code", Context.MODE_PRIVATE).getInt(1010101L.toString(), 0)
        if (code == 0) {
            code = getSharedPreferences("preference_status_code", Context.MODE_PRIVATE).getInt(1010101L.toString(), 0)
        }
        AppUtils.loadBackground(
            this,
            getWindow(),
            back,
            code,
            imgBackground!!
        )
        // Rebinds every visible row after returning to the screen.
        conversationsAdapter.notifyDataSetChanged()
    }

    override fun requestPermissions() {
        // All three permissions are requested together under request code 0.
        ActivityCompat.requestPermissions(this, arrayOf(READ_SMS, SEND_SMS, READ_CONTACTS), 0)
    }

    override fun requestDefaultSms() {

    }

    override fun themeChanged() {
        recyclerView?.let { CommonUtils.resetRecyclerView(it) }
    }

    override fun render(state: ConversationState) {
        // An error state closes the screen at once and skips every UI update below.
        if (state.hasError) {
            finish()
            return
        }
        val page = state.page
        // For a page that is not Inbox, selection is 0 while markPinned and markRead default to
        // true, so every selection action and the bottom bar are hidden.
        val hasAddContact = page is Inbox && page.addContact
        val markPinned = page !is Inbox || page.markPinned
        val markRead = page !is Inbox || page.markRead
        val selection = if (page is Inbox) page.selected else 0
        // Example: an Inbox with selected = 2 and markPinned = true shows menuLock, hides
        // menuUnLock and sets the title from the format string with 2.
        toolbar?.menu?.findItem(R.id.menuOn)?.isVisible = selection != 0
        toolbar?.menu?.findItem(R.id.add)?.isVisible = hasAddContact && selection != 0
        toolbar?.menu?.findItem(R.id.menuLock)?.isVisible = markPinned && selection != 0
        toolbar?.menu?.findItem(R.id.menuUnLock)?.isVisible = !markPinned && selection != 0
        toolbar?.menu?.findItem(R.id.menuRead)?.isVisible = markRead && selection != 0
        toolbar?.menu?.findItem(R.id.menuUnRead)?.isVisible = !markRead && selection != 0
        toolbar?.menu?.findItem(R.id.block)?.isVisible = selection != 0
        toolbar?.menu?.findItem(R.id.menuDelete)?.isVisible = selection != 0
        llBottomButton?.visibility = if (selection == 0) View.GONE else View.VISIBLE
        // Only an Inbox page gets the empty-state view; any other page clears it.
        conversationsAdapter.emptyView = if (page is Inbox) empty else null
        if (page is Inbox) {
            if (page.selected > 0)
                title = getString(R.string.pro_title_history_home, page.selected)
            else
                title = getString(R.string.pro_title_pmas_history)
            // The adapter is put back only when the list holds a different one, which avoids
            // resetting a list that is already set up.
            if (recyclerView?.adapter != conversationsAdapter) recyclerView?.adapter = conversationsAdapter
            conversationsAdapter.updateData(page.data)
            itemTouchHelper.attachToRecyclerView(null)
        }

    }
}
