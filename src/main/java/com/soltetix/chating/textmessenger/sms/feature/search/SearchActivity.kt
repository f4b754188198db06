/*
 * Runs the conversation search screen as the view half of a Rx model–view pairing. User actions
 * leave through the Subject and Observable properties, which SearchViewModel reads after
 * bindView(this) in onCreate, and the model sends SearchState back through render. On Inbox pages,
 * render shows conversationsAdapter with a selection menu, and on Searching pages it swaps in
 * searchAdapter. onCreate must run injection, then the view lookups, then bindView, because
 * several lazy intents read injected fields or views when first accessed.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import app.core.AppState
import app.navigation.Navigator
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util3.AppUtils.Companion.hideKeyboard
import app.util4.CommonUtils
import androidx.core.app.ActivityCompat
import extensions.autoScrollToStart
import app.ads.AdState
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment
import com.soltetix.chating.textmessenger.sms.feature.main.SearchAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.jakewharton.rxbinding2.widget.textChanges

class SearchActivity : BaseActivity(), SearchView {

    /**
     * A new instance is provided for each injection, and onDestroy disposes it.
     */
    @field:Inject
    lateinit var disposables: CompositeDisposable

    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @field:Inject
    lateinit var conversationsAdapter: ConversationsAdapter

    @field:Inject
    lateinit var searchAdapter: SearchAdapter

    @field:Inject
    lateinit var navigator: Navigator

    @field:Inject
    lateinit var itemTouchCallback: ConversationItemTouchCallback

    @field:Inject
    lateinit var blockingDialog: BlockingDialog

    @field:Inject
    lateinit var drawerBadgesExperiment: DrawerBadgesExperiment


    /**
     * Gets the launching intent in onCreate and each later one from onNewIntent.
     */
    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create()
    override val activityResumedIntent: Subject<Boolean> = PublishSubject.create()
    /**
     * Lazy because toolbarSearch stays null until onCreate finds it, so reading this earlier
     * throws.
     */
    override val queryChangedIntent: Observable<CharSequence> by lazy { toolbarSearch!!.textChanges() }
    override val homeIntent: Subject<Unit> = PublishSubject.create()

    /**
     * Merging a one-element list just re-emits backPressedSubject events.
     */
    override val navigationIntent: Observable<NavItemSearch> by lazy {Observable.merge(listOf(backPressedSubject))}
    /**
     * This is the adapter's own subject, so it can only be read after injection has set
     * conversationsAdapter.
     */
    override val conversationsSelectedIntent: Subject<List<Long>> by lazy { conversationsAdapter.selectionChanges }
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    override val swipeConversationIntent: Subject<Pair<Long, Int>> by lazy{ itemTouchCallback.swipes }
    override val undoArchiveIntent: Subject<Unit> = PublishSubject.create()
    override val snackbarButtonIntent: Subject<Unit> = PublishSubject.create()

    private var toolbar: Toolbar? = null
    private var toolbarSearch: TextSMSEditText? = null
    private var viewArchiveDevider: View? = null
    private var recyclerView: RecyclerView? = null
    private var imgBackground: ImageView? = null
    private var empty: TextSMSTextView? = null
    private var snackbar: ViewStub? = null
    private val backPressedSubject: Subject<NavItemSearch> = PublishSubject.create()

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the dying instance,
     * so a newer instance's reference survives an older one's destruction.
     */
    companion object {
        var searchActivity:SearchActivity? = null;
    }
    /**
     * Only request 101 with RESULT_OK does anything: it flags AppState.needsRefresh and recreates
     * the activity. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 101){
            if(resultCode == Activity.RESULT_OK) {
                AppState.needsRefresh = true
                recreate()
            }
        }
    }

    /**
     * First accessed in onCreate, after injection has supplied viewModelFactory.
     */
    private val viewModel: SearchViewModel by lazy{ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)}


    /**
     * render detaches this helper in both page branches, so swipe gestures stay off the list.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(itemTouchCallback)
    }

    /**
     * With a selection active, back only clears it. The screen closes on a back press only when
     * nothing is selected.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (conversationsAdapter.selection.isNotEmpty()) {
            clearSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that every injected field is set before any
        // lifecycle code uses it.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        searchActivity = this@SearchActivity
        showBackButton(true)
        AppUtils.logFirebaseEvent("mainActivity", "oncreate")


        imgBackground = findViewById(R.id.imgBackground)
        // Background and status bar color are stored under a fixed key
        val backgroundPrefs = getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        val bgDefault = backgroundPrefs.getString(1010101L.toString(), "")!!
        val b = if (bgDefault == "") backgroundPrefs.getString(1010101L.toString(), "")!! else bgDefault
        val statusPrefs = getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
        var statusCode = statusPrefs.getInt(1010101L.toString(), 0)
        if(statusCode == 0) statusCode = statusPrefs.getInt(1010101L.toString(), 0)
        AppUtils.loadBackground(this, window, b, statusCode, imgBackground!!)


        toolbar = findViewById(R.id.toolbarBack)
        toolbarSearch = findViewById(R.id.toolbarSearchBack)
        viewArchiveDevider = findViewById(R.id.viewArchiveDevider)
        recyclerView = findViewById(R.id.recyclerView)
        empty = findViewById(R.id.empty)
        // Binding happens only after the views are found, because the lazy intents read
        // toolbarSearch and the adapters.
        viewModel.bindView(this)
        // Emitted after bindView: a PublishSubject does not replay, so an earlier emission would
        // reach no subscriber.
        onNewIntentIntent.onNext(intent)
        // Routing through onBackPressed lets the toolbar arrow clear a selection instead of
        // closing the screen.
        toolbar?.setNavigationOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
        // Gives the swipe callback the adapter whose rows it acts on.
        itemTouchCallback.adapter = conversationsAdapter
        conversationsAdapter.autoScrollToStart(recyclerView!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription collected in the injected container.
        disposables.dispose()
        if (searchActivity === this) searchActivity = null
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            onNewIntentIntent.onNext(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // The model gets false on pause and true on resume.
        activityResumedIntent.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        // Resets the shared ad flag each time the screen regains focus.
        AdState.isAdShowing = false
        activityResumedIntent.onNext(true)
        // Reapplies the same background lookup as onCreate, so background changes made while away
        // show on return.
        val backgroundPrefs = getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        val bgDefault = backgroundPrefs.getString(1010101L.toString(), "")!!
        val b = if (bgDefault == "") backgroundPrefs.getString(1010101L.toString(), "")!! else bgDefault
        val statusPrefs = getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
        var statusCode = statusPrefs.getInt(1010101L.toString(), 0)
        if(statusCode == 0) statusCode = statusPrefs.getInt(1010101L.toString(), 0)
        AppUtils.loadBackground(this, window, b, statusCode, imgBackground!!)
        // Rebinds every visible conversation row.
        conversationsAdapter.notifyDataSetChanged()
    }

    override fun clearSearch() {
        hideKeyboard()
    }

    override fun clearSelection() {
        conversationsAdapter.clearSelectionData()
    }

    override fun requestPermissions() {
        // Asks for SMS read/send and contacts access under request code 0.
        ActivityCompat.requestPermissions(this,
                arrayOf("android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.READ_CONTACTS"), 0)
    }

    override fun requestDefaultSms() {

    }

    /**
     * An error state finishes the activity before any view is touched. For non-Inbox pages the
     * defaults (addContact false, markPinned and markRead true, selected 0) hide every selection
     * item. Example: Inbox with selected=3, markPinned=false, markRead=true shows selection,
     * unpin, read, more and delete, plus addContact if set.
     */
    override fun render(state: SearchState) {
        if (state.hasError) {
            finish()
            return
        }
         var addContact = false;
        if(state.page is Inbox)
        {
            addContact = (state.page as Inbox).addContact
        }
        var markPinned = true;
        if(state.page is Inbox)
        {
            markPinned = (state.page as Inbox).markPinned
        }
        var markRead = true;
        if(state.page is Inbox)
        {
            markRead = (state.page as Inbox).markRead
        }
        var selected = 0
        if(state.page is Inbox)
        {
            selected = (state.page as Inbox).selected
        }


        //menu true false
        toolbar?.menu?.findItem(R.id.selection)?.isVisible = selected != 0
        toolbar?.menu?.findItem(R.id.addContact)?.isVisible = addContact && selected != 0
        toolbar?.menu?.findItem(R.id.pin)?.isVisible = markPinned && selected != 0
        toolbar?.menu?.findItem(R.id.unpin)?.isVisible = !markPinned && selected != 0
        toolbar?.menu?.findItem(R.id.read)?.isVisible = markRead && selected != 0
        toolbar?.menu?.findItem(R.id.unread)?.isVisible = !markRead && selected != 0
        toolbar?.menu?.findItem(R.id.more)?.isVisible = selected != 0
        toolbar?.menu?.findItem(R.id.delete)?.isVisible = selected != 0
        //menu true false


        //adapter view
        conversationsAdapter.emptyView = if (state.page is Inbox) empty else null
        searchAdapter.emptyView = if (state.page is Searching) empty else null
        //adapter view

        when (state.page) {

            is Inbox -> {

                viewArchiveDevider?.visibility = View.GONE

                // A non-zero count replaces the title with the selection count. Otherwise it shows
                // the search menu label.
                if (selected > 0) title = getString(R.string.main_title_selection, selected)
                else setTitle(getString(R.string.search_menu));

                // The adapter is swapped only when it differs, so re-renders of the same page do
                // not reset the list.
                if(recyclerView?.adapter != conversationsAdapter) recyclerView?.adapter = conversationsAdapter
                conversationsAdapter.updateData(state.page.data)
                itemTouchHelper.attachToRecyclerView(null)
            }
            is Searching -> {
                if(recyclerView?.adapter != searchAdapter) recyclerView?.adapter = searchAdapter
                // A null result list is shown as empty.
                searchAdapter.data = state.page.data ?: listOf()
                itemTouchHelper.attachToRecyclerView(null)
            }
        }
    }

    override fun themeChanged() {
        // Only resets a list that onCreate has already found.
        if (recyclerView != null) {
            CommonUtils.resetRecyclerView(recyclerView!!)
        }
    }
}
