/*
 * Hosts the messenger's main conversation list and its navigation drawer, and drives both from a
 * MainViewModel in a view-intent-state loop. User actions such as clicks, tab changes, swipes,
 * drawer moves, back presses and dialog confirmations become Rx streams or subjects that the view
 * model reads once bindView runs in onCreate; the view model answers through render(MainState) and
 * the other MainView callbacks. Around that loop the activity loads a native ad into a fixed
 * container, checks for flexible in-app updates, shows a rate-or-exit sheet on back, and reloads
 * the saved background on every resume. A static instance reference lets other code enable or
 * disable the category tabs.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.soltetix.chating.textmessenger.sms.LanguageActivity
import com.soltetix.chating.textmessenger.sms.SetAsDefaultActivity
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import databinding.UnifiedAdBinding
import extensions.applyLocale
import extensions.autoScrollToStart
import com.jakewharton.rxbinding2.view.clicks
import app.util3.AppUtils.Companion.hideKeyboard
import app.util3.AppUtils.Companion.resolveThemeColor
import app.util4.CommonUtils
import extensions.setImageTint
import extensions.setVisible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.system.exitProcess
import app.navigation.Navigator
import utils.AppConfig
import utils.AppHelper
import app.ads.AdState
import app.core.AppState
import app.util2.AppUtils

/**
 * Screen that implements MainView; the view fields below are assigned in onCreate, and the
 * lateinit fields must be set before onCreate first reads them.
 */
class MainActivity : BaseActivity(), MainView {
    private var archived: LinearLayout? = null
    private var archivedIcon: ImageView? = null
    private var archived_click: Int = 0
    /**
     * Set to 1 only while render shows the Archived page; onBackPressed reads it to send Back to
     * the inbox tab instead of starting the exit flow.
     */
    private var archivedclick: Int = 0
    private var backup: LinearLayout? = null
    private var blocking: LinearLayout? = null
    lateinit var blockingDialog: BlockingDialog
    private var bookmark: LinearLayout? = null
    private var checkForUpdate: LinearLayout? = null
    private var compose: ImageView? = null
    lateinit var conversationsAdapter: ConversationsAdapter
    /**
     * Holds the rating sheet's click listeners' shared state? No: this timer is not started
     * anywhere in this class.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The native ad now shown in the ad container; refreshAd destroys it before replacing it, and
     * onDestroy destroys it and clears the field.
     */
    private var currentNativeAd: NativeAd? = null
    private var currentNativeAdExit: NativeAd? = null
    lateinit var disposables: CompositeDisposable
    lateinit var drawerBadgesExperiment: DrawerBadgesExperiment
    private var drawerLayout: DrawerLayout? = null
    private var empty: TextSMSTextView? = null
    private var help: LinearLayout? = null
    private var imgBackground: ImageView? = null
    private var inbox: LinearLayout? = null
    private var inboxIcon: ImageView? = null
    private var invite: LinearLayout? = null
    lateinit var itemTouchCallback: ConversationItemTouchCallback
    private var llPremium: LinearLayout? = null
    var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Time of the last "press back again" toast, from SystemClock.elapsedRealtime;
     * showRateExitDialog measures the 2000 ms double-press window from it.
     */
    private var mLastClickTime: Long = 0
    lateinit var navigator: Navigator
    private var offer: Int = 0
    private var otp: Int = 0
    private var personal: Int = 0
    private var plus: LinearLayout? = null
    private var plusBanner: ConstraintLayout? = null
    private var plusIcon: ImageView? = null
    private var privacySetting: LinearLayout? = null
    private var privacypolicy: LinearLayout? = null
    private var privatechat: LinearLayout? = null
    private var recovery: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var rlNativeMedium: RelativeLayout? = null
    private var scheduled: LinearLayout? = null
    lateinit var searchAdapter: SearchAdapter
    private var settings: LinearLayout? = null
    private var snackbar: ViewStub? = null
    private var store: LinearLayout? = null
    private var store2: ImageView? = null
    private var syncing: LinearLayout? = null
    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextSMSTextView? = null
    private var transaction: Int = 0
    private var tvVersionName: TextSMSTextView? = null
    private var viewArchiveDevider: View? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set to true by refreshAd when a native ad fails to load; the drawer listener then keeps the
     * ad container GONE instead of showing or hiding it with the drawer.
     */
    private var isAdFailed: Boolean? = false

    /**
     * Receives the launch intent from onCreate and every later intent from onNewIntent.
     */
    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create()
    /**
     * Emits true in onResume and false in onPause.
     */
    override val activityResumedIntent: Subject<Boolean> = PublishSubject.create()
    /**
     * Lazy because compose is only assigned in onCreate; reading this earlier would throw on the
     * !! dereference.
     */
    override val composeIntent by lazy { compose!!.clicks().map { Unit } }
    /**
     * Each subscription adds its own drawer listener, which emits true when the drawer finishes
     * opening and false when it finishes closing.
     */
    override val drawerOpenIntent: Observable<Boolean> by lazy {
        Observable.create<Boolean> { emitter ->
            drawerLayout!!.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) = emitter.onNext(true)
                override fun onDrawerClosed(drawerView: View) = emitter.onNext(false)
            })
        }
    }
    /**
     * Fired by the toolbar navigation button after the keyboard is hidden.
     */
    override val homeIntent: Subject<Unit> = PublishSubject.create()
    /**
     * Merges every navigation source into one NavItem stream: values pushed into
     * backPressedSubject, the five category tabs (which also record AppHelper.currentTab), and
     * each drawer row; it must first be read after onCreate has assigned the drawer views.
     */
    override val navigationIntent: Observable<NavItem> by lazy {
        Observable.merge(listOf(
            backPressedSubject,
            tabClicks(2131363083, NavItem.INBOX),
            tabClicks(2131363084, NavItem.PERSONAL),
            tabClicks(2131363085, NavItem.TRANSACTIONS),
            tabClicks(2131363086, NavItem.OTP),
            tabClicks(2131363087, NavItem.OFFERS),
            archived!!.clicks().map { NavItem.ARCHIVED },
            backup!!.clicks().map { NavItem.BACKUP },
            scheduled!!.clicks().map { NavItem.SCHEDULED },
            blocking!!.clicks().map { NavItem.BLOCKING },
            help!!.clicks().map { NavItem.HELP },
            invite!!.clicks().map { NavItem.INVITE },
            settings!!.clicks().map { NavItem.SETTINGS },
            privacypolicy!!.clicks().map { NavItem.PRIVACY },
            checkForUpdate!!.clicks().map { NavItem.CHECKFORUPDATE },
            bookmark!!.clicks().map { NavItem.BOOKMARK },
            store!!.clicks().map { NavItem.CUSTOMIZE },
            recovery!!.clicks().map { NavItem.RECOVERY },
            privatechat!!.clicks().map { NavItem.PRIVATECHAT }
        ))
    }
    /**
     * Carries the id of any toolbar menu item the user picks; onOptionsItemSelected does no
     * handling of its own.
     */
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()
    override val plusBannerIntent by lazy { plusBanner!!.clicks().map { Unit } }
    /**
     * Selection changes come straight from the adapter; clearSelection also pushes into this
     * stream so subscribers see the cleared selection.
     */
    override val conversationsSelectedIntent by lazy { conversationsAdapter.selectionChanges }
    /**
     * Emits the conversation ids only after the user confirms in showDeleteDialog.
     */
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    /**
     * Swipe gestures from itemTouchCallback, which render attaches to the list only when nothing
     * is selected.
     */
    override val swipeConversationIntent by lazy { itemTouchCallback.swipes }
    /**
     * Fired by the action on the archived snackbar.
     */
    override val undoArchiveIntent: Subject<Unit> = PublishSubject.create()
    /**
     * Fired by the button inside the permission snackbar once its ViewStub has been inflated.
     */
    override val snackbarButtonIntent: Subject<Unit> = PublishSubject.create()

    /**
     * Built on first use from the injected viewModelFactory, so viewModelFactory must be set
     * before onCreate calls bindView.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
    }
    /**
     * Drawer toggle bound to the toolbar; showBackButton drives its arrow directly rather than
     * through drawer slides.
     */
    private val toggle by lazy { ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0) }
    /**
     * One helper reused for every page; render attaches it to the list or detaches it by passing
     * null.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }
    /**
     * Animates the sync ProgressBar's progress property; the 0 to 0 range is a placeholder that
     * render replaces with the old and new progress before each start.
     */
    private val progressAnimator by lazy {
        ObjectAnimator.ofInt(syncing!!.findViewById<ProgressBar>(2131363081), "progress", 0, 0)
    }
    /**
     * Public subject merged into navigationIntent; anything pushed here is treated as a navigation
     * request.
     */
    val backPressedSubject: Subject<NavItem> = PublishSubject.create()
    private var inboxclick = 1

    /**
     * Shows the install snackbar once a flexible update has downloaded, and unregisters itself
     * once the update reports INSTALLED.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                val installStatus = state.installStatus()
                if (installStatus == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (installStatus == InstallStatus.INSTALLED && mAppUpdateManager != null) {
                    mAppUpdateManager!!.unregisterListener(this)
                }
            }
        }

    /**
     * Closes every open drawer and shows the view with the same id as the native ad frame that
     * refreshAd fills; it does nothing if onCreate has not yet assigned drawerLayout.
     */
    private fun closeDrawer() {
        val drawerLayout = this.drawerLayout
        if (drawerLayout != null) {
            drawerLayout.closeDrawers()
            findViewById<View>(2131361883).setVisible(true)
        }
    }

    /**
     * Indefinite snackbar whose Install action calls completeUpdate, which applies an update
     * already downloaded through the flexible flow.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(findViewById(2131362102), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Install") {
            mAppUpdateManager?.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(2131099711))
        snackbar.show()
    }

    /**
     * Loads one native ad for AppState.nativeAdUnitId and puts it in the ad frame, replacing
     * whatever was there.
     */
    private fun refreshAd() {
        val builder = AdLoader.Builder(this, AppState.nativeAdUnitId)
        // The callback can arrive after the activity starts finishing or is being recreated; in
        // that case the new ad is destroyed at once instead of being attached to a dying window.
        builder.forNativeAd { nativeAd ->
            if (!isDestroyed && !isFinishing && !isChangingConfigurations) {
                // Destroys the previous ad before keeping the new one, so only one NativeAd is
                // held at a time.
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd
                val adBinding = UnifiedAdBinding.inflate(layoutInflater)
                populateNativeAdView(nativeAd, adBinding)
                // Clears the frame before adding, so repeated loads never stack ad views.
                findViewById<FrameLayout>(2131361883).removeAllViews()
                findViewById<FrameLayout>(2131361883).addView(adBinding.root)
            } else {
                nativeAd.destroy()
            }
        }
        val loader = builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                // Records the click in shared ad state for other code to read.
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Hides the whole ad area and sets the flag that the drawer listener checks before
                // showing it again.
                findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                isAdFailed = true
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Hides the view with that id once an ad has loaded.
                findViewById<View>(2131363199).setVisible(false)
            }
        }).build()
        loader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Asks the review API for a ReviewInfo and, on success, launches the in-app review flow; a
     * failed request only shows a toast, and the flow's completion is ignored.
     */
    private fun showInAppRate() {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { }
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs when Back reaches the end of onBackPressed: it shows the rating sheet at most once per
     * process and never after a rating was saved; otherwise it applies a two-second double-press
     * exit.
     */
    private fun showRateExitDialog() {
        // 0 means no star picked, 1 means one to four stars, 2 means five stars; the rate button
        // acts on this value.
        var rateCount = 0
        val sharedPreferences = getSharedPreferences("RateDialog", 0)
        val editor = sharedPreferences.edit()
        // AppConfig.rateDialogShown is set before showing, so any later Back in the same process
        // goes to the double-press branch even if the sheet was cancelled.
        if (!sharedPreferences.getBoolean("Rate", false) && !AppConfig.rateDialogShown) {
            AppConfig.rateDialogShown = true
            val view = layoutInflater.inflate(2131558728, null)
            val bottomSheetDialog = BottomSheetDialog(this, 2132017572)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.setCancelable(true)
            // The sheet is not shown while finishing, but its listeners are still wired below.
            if (!isFinishing) {
                bottomSheetDialog.show()
            }
            val rateButton = view.findViewById<TextView>(2131362023)
            val exitButton = view.findViewById<TextView>(2131362020)
            val star1 = view.findViewById<ImageView>(2131362893)
            val star2 = view.findViewById<ImageView>(2131362894)
            val star3 = view.findViewById<ImageView>(2131362895)
            val star4 = view.findViewById<ImageView>(2131362896)
            val star5 = view.findViewById<ImageView>(2131363056)
            // Each star fills itself and the stars before it and empties the rest; stars one to
            // four all set rateCount to 1, so for example tapping star three gives rateCount 1.
            star1?.setOnClickListener {
                rateCount = 1
                star1.setImageResource(2131231633)
                star2?.setImageResource(2131231638)
                star3?.setImageResource(2131231638)
                star4?.setImageResource(2131231638)
                star5?.setImageResource(2131231638)
            }
            star2?.setOnClickListener {
                rateCount = 1
                star1.setImageResource(2131231633)
                star2.setImageResource(2131231633)
                star3?.setImageResource(2131231638)
                star4?.setImageResource(2131231638)
                star5?.setImageResource(2131231638)
            }
            star3?.setOnClickListener {
                rateCount = 1
                star1.setImageResource(2131231633)
                star2.setImageResource(2131231633)
                star3.setImageResource(2131231633)
                star4?.setImageResource(2131231638)
                star5?.setImageResource(2131231638)
            }
            star4?.setOnClickListener {
                rateCount = 1
                star1.setImageResource(2131231633)
                star2.setImageResource(2131231633)
                star3.setImageResource(2131231633)
                star4.setImageResource(2131231633)
                star5?.setImageResource(2131231638)
            }
            // Only the fifth star sets rateCount to 2, the value that opens the in-app review.
            star5?.setOnClickListener {
                rateCount = 2
                star1.setImageResource(2131231633)
                star2.setImageResource(2131231633)
                star3.setImageResource(2131231633)
                star4.setImageResource(2131231633)
                star5.setImageResource(2131231633)
            }
            // Exit ends every activity in the task and then stops the process.
            exitButton?.setOnClickListener {
                rateCount = 0
                bottomSheetDialog.dismiss()
                finishAffinity()
                exitProcess(0)
            }
            // With rateCount 2 the choice is saved and the review flow opens; with 1 it is saved
            // and a thanks toast shows; with 0 the tap does nothing and the sheet stays open.
            rateButton?.setOnClickListener {
                if (rateCount == 2) {
                    // Saving Rate=true stops the sheet from ever showing again; RateAllow is
                    // written to a separate preferences file for other code.
                    editor.putBoolean("Rate", true)
                    editor.apply()
                    showInAppRate()
                    val ratingEditor = getSharedPreferences("RatingApps", 0).edit()
                    ratingEditor.putBoolean("RateAllow", true)
                    ratingEditor.apply()
                    if (bottomSheetDialog.isShowing) {
                        bottomSheetDialog.dismiss()
                    }
                } else if (rateCount == 1) {
                    editor.putBoolean("Rate", true)
                    editor.apply()
                    val ratingEditor = getSharedPreferences("RatingApps", 0).edit()
                    ratingEditor.putBoolean("RateAllow", true)
                    ratingEditor.apply()
                    if (bottomSheetDialog.isShowing) {
                        bottomSheetDialog.dismiss()
                    }
                    Toast.makeText(this, "Thanks for Feedback", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // A second back press within two seconds closes the app
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Example: presses at 10000 ms and 11500 ms differ by 1500, which is under 2000, so
            // the app exits; presses at 10000 ms and 13000 ms differ by 3000, so the time is
            // stored and the toast shows again.
            if (elapsedRealtime - mLastClickTime < 2000L) {
                finishAffinity()
                exitProcess(0)
            }
            mLastClickTime = elapsedRealtime
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the flexible-update check; the listener is registered before the query so download
     * progress started by the flow reaches it.
     */
    private fun updateview() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        mAppUpdateManager!!.registerListener(installStateUpdatedListener)
        // If an update is available and flexible updates are allowed, the flow starts with
        // RC_APP_UPDATE; if one was already downloaded earlier, the install snackbar is shown
        // instead.
        mAppUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    mAppUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        RC_APP_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    /**
     * Clearing a search here only hides the soft keyboard.
     */
    override fun clearSearch() {
        hideKeyboard()
    }

    /**
     * Clears the adapter's selection, publishes the selection left afterwards on selectionChanges
     * so the view model sees it, then clears the adapter's selection data.
     */
    override fun clearSelection() {
        conversationsAdapter.clearSelection()
        conversationsAdapter.selectionChanges.onNext(conversationsAdapter.selection)
        conversationsAdapter.clearSelectionData()
    }

    /**
     * Request 101 is the language screen started from the drawer; a RESULT_OK return sets
     * AppState.needsRefresh and recreates the activity, so the new onCreate reselects the saved
     * tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            AppState.needsRefresh = true
            recreate()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back is handled in priority order: clear a selection, close the drawer, leave Archived
        // for the inbox tab, and only then start the rate-or-exit flow.
        if (conversationsAdapter.selection.isNotEmpty()) {
            clearSelection()
        } else if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else if (archivedclick == 1) {
            // Leaving Archived resets the saved tab to 0 and clicks the INBOX tab view, which
            // pushes NavItem.INBOX into navigationIntent.
            archivedclick = 0
            AppHelper.currentTab = "INBOX"
            AppConfig.selectedTab = 0
            findViewById<TabLayout>(2131363089).selectTab(
                findViewById<TabLayout>(2131363089).getTabAt(AppConfig.selectedTab),
                true
            )
            findViewById<TextView>(2131363083).performClick()
        } else {
            showRateExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything reads the lateinit fields; the locale is applied before the layout
        // is inflated.
        CommonUtils.injectActivity(this)
        applyLocale()
        super.onCreate(savedInstanceState)
        setContentView(2131558578)
        // Stores this activity in the companion instance used by disableTab and enableTab.
        instance = this
        AppUtils.logFirebaseEvent("mainActivity", "oncreate")
        AppState.mainActivity = this
        imgBackground = findViewById(2131362327)
        // An empty string means no background was saved. The value is passed unchanged to
        // AppUtils.loadBackground.
        val backgroundKey = 1010101L.toString()
        val backgroundPreferences = getSharedPreferences("preference_background", 0)
        val savedBackground = backgroundPreferences.getString(backgroundKey, "")!!
        val background = if (savedBackground == "") {
            backgroundPreferences.getString(1010101L.toString(), "")!!
        } else {
            savedBackground
        }
        val statusKey = 1010101L.toString()
        val statusPreferences = getSharedPreferences("preference_status_code", 0)
        val savedStatusCode = statusPreferences.getInt(statusKey, 0)
        val statusCode = if (savedStatusCode == 0) {
            statusPreferences.getInt(1010101L.toString(), 0)
        } else {
            savedStatusCode
        }
        AppUtils.loadBackground(this, window, background, statusCode, imgBackground!!)
        drawerLayout = findViewById(2131362161)
        inbox = findViewById(2131362348)
        archived = findViewById(2131361932)
        backup = findViewById(2131361958)
        scheduled = findViewById(2131362963)
        blocking = findViewById(2131361974)
        plus = findViewById(2131362855)
        help = findViewById(2131362297)
        invite = findViewById(2131362363)
        tvVersionName = findViewById(2131363227)
        checkForUpdate = findViewById(2131362049)
        privacypolicy = findViewById(2131362874)
        privacySetting = findViewById(2131362873)
        bookmark = findViewById(2131361977)
        recovery = findViewById(2131362901)
        privatechat = findViewById(2131362875)
        plusBanner = findViewById(2131362856)
        toolbar = findViewById(2131363153)
        viewArchiveDevider = findViewById(2131363257)
        compose = findViewById(2131362078)
        settings = findViewById(2131363002)
        store = findViewById(2131362116)
        store2 = findViewById(2131363067)
        llPremium = findViewById(2131362417)
        recyclerView = findViewById(2131362903)
        inboxIcon = findViewById(2131362349)
        archivedIcon = findViewById(2131361933)
        plusIcon = findViewById(2131362857)
        empty = findViewById(2131362177)
        syncing = findViewById(2131363079)
        snackbar = findViewById(2131363026)
        snackbar?.setOnInflateListener { _, prompt ->
            prompt.findViewById<View>(2131363027).setOnClickListener { snackbarButtonIntent.onNext(Unit) }
        }
        // Every view that the lazy intents dereference is assigned above this call, so bindView
        // can subscribe to them without hitting a null.
        viewModel.bindView(this)
        onNewIntentIntent.onNext(intent)
        // finish() does not return from onCreate, so the rest of this setup still runs on this
        // instance after SetAsDefaultActivity is started.
        if (!viewModel.permissionManager.isDefaultSmsApp()) {
            startActivity(Intent(this, SetAsDefaultActivity::class.java))
            finish()
        }
        tvVersionName?.text = "3.5"
        syncing?.findViewById<ProgressBar>(2131363081)?.progressTintList =
            ColorStateList.valueOf(resources.getColor(2131099711))
        syncing?.findViewById<ProgressBar>(2131363081)?.indeterminateTintList =
            ColorStateList.valueOf(resources.getColor(2131099711))
        // Tapping the sync bar only reapplies the same tint to its ProgressBar.
        syncing?.setOnClickListener {
            syncing?.findViewById<ProgressBar>(2131363081)?.progressTintList =
                ColorStateList.valueOf(resources.getColor(2131099711))
            syncing?.findViewById<ProgressBar>(2131363081)?.indeterminateTintList =
                ColorStateList.valueOf(resources.getColor(2131099711))
        }
        // Aligns the toggle icon with the drawer's current state after the views are bound.
        toggle.syncState()
        toolbar?.setNavigationOnClickListener {
            hideKeyboard()
            homeIntent.onNext(Unit)
        }
        // Opens the language screen with request code 101; onActivityResult uses that code to
        // recreate the activity.
        plus?.setOnClickListener {
            drawerLayout?.closeDrawers()
            AppUtils.logFirebaseEvent("mainActivity", "drawer_language_click")
            startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFrom", "drawer"), 101)
        }
        // When online, refreshes consent information, then shows the privacy options form if one
        // is available or a toast if not; errors from either call change nothing on screen.
        privacySetting?.setOnClickListener {
            drawerLayout?.closeDrawers()
            if (AppUtils.isInternetAvailable(this)) {
                val parameters = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                consentInformation.requestConsentInfoUpdate(this, parameters, {
                    consentInformation.isConsentFormAvailable
                    if (consentInformation.isConsentFormAvailable) {
                        UserMessagingPlatform.showPrivacyOptionsForm(this) { formError ->
                            formError?.message
                        }
                    } else {
                        Toast.makeText(this, "Consent form is not available.", Toast.LENGTH_SHORT).show()
                    }
                }, { formError ->
                    formError.message
                })
            } else {
                Toast.makeText(this, "No internet available.", Toast.LENGTH_SHORT).show()
            }
        }
        // The swipe callback needs the adapter to find the swiped conversation.
        itemTouchCallback.adapter = conversationsAdapter
        conversationsAdapter.autoScrollToStart(recyclerView!!)
        // Tints the plus icon with each theme colour; the subscription is disposed automatically
        // by the activity lifecycle.
        themeObservable
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { theme -> plusIcon?.setImageTint(theme.color) }
        // The subscription screen opens only when online; otherwise a toast is shown.
        llPremium?.setOnClickListener {
            val navigator = navigator
            val context = navigator.context
            if (AppUtils.isInternetAvailable(context)) {
                navigator.startIntent(Intent(context, SubscriptionActivity::class.java))
            } else {
                Toast.makeText(context, "Please connect to internet", Toast.LENGTH_SHORT).show()
            }
        }
        store2?.setOnClickListener {
            val navigator = navigator
            navigator.startIntent(Intent(navigator.context, SearchActivity::class.java))
        }
        if (AppUtils.isInternetAvailable(this)) {
            updateview()
        }
        // Set by onActivityResult before recreate; restores the tab saved in AppConfig.selectedTab
        // in the new instance.
        if (AppState.needsRefresh) {
            findViewById<TabLayout>(2131363089).selectTab(
                findViewById<TabLayout>(2131363089).getTabAt(AppConfig.selectedTab),
                true
            )
        }
        findViewById<TabLayout>(2131363089).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Tab changes are ignored while conversations are selected, so a tap cannot switch
            // pages during a multi-select.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (conversationsAdapter.selection.isEmpty()) {
                    setMyTabs(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // The ad area is shown and ads are loaded only when online, not premium and
        // AppState.nativeAdUnitId is non-empty. In every other case the area is GONE.
        if (AppUtils.isInternetAvailable(this)) {
            if (!AppState.isPremium) {
                if (AppState.nativeAdUnitId.length > 0) {
                    findViewById<RelativeLayout>(2131362940).visibility = View.VISIBLE
                    refreshAd()
                    // Besides the native ad, an app-open ad and an interstitial are preloaded,
                    // under the same conditions.
                    TextSMSApplication.instance!!.activityLifecycleObserver.loadAd(this, AppState.appOpenAdUnitId)
                    navigator.loadInterstitialAd()
                } else {
                    findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                }
            } else {
                findViewById<RelativeLayout>(2131362940).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(2131362940).visibility = View.GONE
        }
        // Keeps the ad area in step with the drawer: visible after closing and INVISIBLE while
        // open, which keeps its space; GONE when premium, offline or after a failed load.
        drawerLayout!!.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(view: View) {
                if (!AppState.isPremium) {
                    if (AppUtils.isInternetAvailable(this@MainActivity)) {
                        if (!isAdFailed!!) {
                            findViewById<RelativeLayout>(2131362940).visibility = View.VISIBLE
                            return
                        }
                    }
                    findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                }
            }

            override fun onDrawerOpened(view: View) {
                if (!AppState.isPremium) {
                    if (AppUtils.isInternetAvailable(this@MainActivity)) {
                        if (!isAdFailed!!) {
                            findViewById<RelativeLayout>(2131362940).visibility = View.INVISIBLE
                            return
                        }
                    }
                    findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(2131362940).visibility = View.GONE
                }
            }

            override fun onDrawerSlide(view: View, v: Float) {
            }

            override fun onDrawerStateChanged(i: Int) {
            }
        })
        // The inbox drawer row clears any selection, re-enables the tabs, selects tab 0 and clicks
        // the INBOX tab view to push NavItem.INBOX.
        inbox?.setOnClickListener {
            clearSelection()
            enableTab()
            findViewById<TabLayout>(2131363089).selectTab(findViewById<TabLayout>(2131363089).getTabAt(0), true)
            findViewById<TextView>(2131363083).performClick()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131689479, menu)
        // Inflates the menu whose items render shows or hides according to the page and the
        // selection count.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions, unregisters the update listener and releases the native ad
        // this instance holds.
        disposables.dispose()
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
        currentNativeAd?.destroy()
        currentNativeAd = null
        // The identity check stops an older instance being destroyed from clearing a newer
        // MainActivity that is already stored.
        if (instance === this) {
            instance = null
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        // Only non-null intents are forwarded to the view model.
        super.onNewIntent(intent)
        if (intent != null) {
            onNewIntentIntent.onNext(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled; the view model decides what the id means.
        optionsItemIntent.onNext(item.itemId)
        return true
    }

    override fun onPause() {
        super.onPause()
        activityResumedIntent.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        // Resets the shared ad-showing flag each time the screen returns to the foreground.
        AdState.isAdShowing = false
        activityResumedIntent.onNext(true)
        // Reloads the saved background on every resume, so a change made on another screen appears
        // here without recreating the activity.
        val backgroundKey = 1010101L.toString()
        val backgroundPreferences = getSharedPreferences("preference_background", 0)
        val savedBackground = backgroundPreferences.getString(backgroundKey, "")!!
        val background = if (savedBackground == "") {
            backgroundPreferences.getString(1010101L.toString(), "")!!
        } else {
            savedBackground
        }
        val statusKey = 1010101L.toString()
        val statusPreferences = getSharedPreferences("preference_status_code", 0)
        val savedStatusCode = statusPreferences.getInt(statusKey, 0)
        val statusCode = if (savedStatusCode == 0) {
            statusPreferences.getInt(1010101L.toString(), 0)
        } else {
            savedStatusCode
        }
        AppUtils.loadBackground(this, window, background, statusCode, imgBackground!!)
        // Rebinds every row, so changes made while the screen was hidden are redrawn.
        conversationsAdapter.notifyDataSetChanged()
    }

    /**
     * Fills an inflated unified ad layout from a NativeAd: each asset view is registered with the
     * ad view before setNativeAd, which is called last.
     */
    fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: UnifiedAdBinding) {
        val adView = unifiedAdBinding.root
        val headline = unifiedAdBinding.adHeadline
        adView.headlineView = headline
        val body = unifiedAdBinding.adBody
        adView.bodyView = body
        val callToAction = unifiedAdBinding.adCallToAction
        adView.callToActionView = callToAction
        val icon = unifiedAdBinding.adAppIcon
        adView.iconView = icon
        headline.text = nativeAd.headline
        // A missing body or call-to-action becomes INVISIBLE and keeps its space; a missing icon
        // is GONE and frees it.
        body.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        body.text = nativeAd.body
        callToAction.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.INVISIBLE
        callToAction.text = nativeAd.callToAction
        icon.visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        val adIcon = nativeAd.icon
        if (adIcon != null) {
            val drawable = adIcon.drawable
            if (drawable != null) {
                icon.setImageDrawable(drawable)
            }
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Asks for SMS read, SMS send and contacts permissions in one prompt, with request code 0.
     */
    override fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                "android.permission.READ_SMS",
                "android.permission.SEND_SMS",
                "android.permission.READ_CONTACTS"
            ),
            0
        )
    }

    /**
     * Maps a tab position to a click on its tab view and saves the position; for example pos 2
     * clicks the view that tabClicks maps to NavItem.TRANSACTIONS and saves 2. Positions outside 0
     * to 4, or any position while conversations are selected, do nothing.
     */
    fun setMyTabs(pos: Int) {
        if (pos == 0) {
            if (conversationsAdapter.selection.isEmpty()) {
                findViewById<TextView>(2131363083).performClick()
                AppConfig.selectedTab = 0
            }
        } else if (pos == 1) {
            if (conversationsAdapter.selection.isEmpty()) {
                findViewById<TextView>(2131363084).performClick()
                AppConfig.selectedTab = 1
            }
        } else if (pos == 2) {
            if (conversationsAdapter.selection.isEmpty()) {
                findViewById<TextView>(2131363085).performClick()
                AppConfig.selectedTab = 2
            }
        } else if (pos == 3) {
            if (conversationsAdapter.selection.isEmpty()) {
                findViewById<TextView>(2131363086).performClick()
                AppConfig.selectedTab = 3
            }
        } else if (pos == 4 && conversationsAdapter.selection.isEmpty()) {
            findViewById<TextView>(2131363087).performClick()
            AppConfig.selectedTab = 4
        }
    }

    /**
     * Shows or hides the empty-list text view directly, apart from the emptyView that render hands
     * to the adapters.
     */
    fun setNoDataVisibitity(shouldShow: Boolean) {
        if (shouldShow) {
            findViewById<TextSMSTextView>(2131362177).visibility = View.VISIBLE
        } else {
            findViewById<TextSMSTextView>(2131362177).visibility = View.GONE
        }
    }

    /**
     * Its action pushes undoArchiveIntent, and the action colour follows the current theme.
     */
    override fun showArchivedSnackbar() {
        val snackbar = Snackbar.make(drawerLayout!!, 2131952423, Snackbar.LENGTH_LONG)
        snackbar.setAction(2131951759) { undoArchiveIntent.onNext(Unit) }
        snackbar.setActionTextColor(colors.theme(null).color)
        snackbar.show()
    }

    /**
     * Passing 1 as the slide offset turns the toggle icon into a back arrow and 0 turns it back
     * into the menu icon; the colour changes from the primary to the secondary text colour while
     * it is an arrow.
     */
    override fun showBackButton(show: Boolean) {
        toggle.onDrawerSlide(drawerLayout!!, if (show) 1f else 0f)
        toggle.drawerArrowDrawable.color = when (show) {
            true -> resolveThemeColor(android.R.attr.textColorSecondary)
            false -> resolveThemeColor(android.R.attr.textColorPrimary)
        }
    }

    /**
     * Passes the ids and the block flag on to the injected BlockingDialog.
     */
    override fun showBlockingDialog(conversations: List<Long>, block: Boolean) {
        blockingDialog.show(this, conversations, block)
    }

    /**
     * Only the positive button emits the ids; the negative button just dismisses the dialog.
     */
    override fun showDeleteDialog(conversations: List<Long>) {
        val dialog = AlertDialog.Builder(this, 2132017571)
            .setTitle(2131952145)
            .setMessage(getString(2131952146))
            .setPositiveButton(2131952432) { _, _ -> confirmDeleteIntent.onNext(conversations) }
            .setNegativeButton(2131951752, null)
            .show()
        // Button colours are set after show(), because the buttons only exist once the dialog is
        // showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(2131099751))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(2131099751))
    }

    /**
     * Resets the list through CommonUtils so it picks up the new theme.
     */
    override fun themeChanged() {
        recyclerView?.let { CommonUtils.resetRecyclerView(it) }
    }

    /**
     * Applies one MainState to the screen: an error finishes the activity; otherwise it sets menu
     * items, titles, the list adapter, swipe support, the drawer, sync progress and the permission
     * snackbar.
     */
    override fun render(state: MainState) {
        if (state.hasError) {
            finish()
            return
        }

        // Only Inbox and Archived pages say whether to offer Add Contact; other pages hide it.
        val addContact = when (state.page) {
            is Inbox -> state.page.addContact
            is Archived -> state.page.addContact
            else -> false
        }

        // Pages without their own value default to offering Pin and Mark Read.
        val markPinned = when (state.page) {
            is Inbox -> state.page.markPinned
            is Archived -> state.page.markPinned
            else -> true
        }

        val markRead = when (state.page) {
            is Inbox -> state.page.markRead
            is Archived -> state.page.markRead
            else -> true
        }

        // Pages without a selection count, such as Searching, count as 0, which hides the
        // selection menu items.
        val selected = when (state.page) {
            is Inbox -> state.page.selected
            is Archived -> state.page.selected
            is Offers -> state.page.selected
            is Personal -> state.page.selected
            is OtpMessages -> state.page.selected
            is Transaction -> state.page.selected
            else -> 0
        }

        // Each selection action shows only with at least one conversation selected; paired items
        // such as pin and unpin are shown in turn from the page's markPinned and markRead flags.
        toolbar?.menu?.findItem(2131361931)?.isVisible = state.page is Inbox && selected != 0
        toolbar?.menu?.findItem(2131363232)?.isVisible = state.page is Archived && selected != 0
        // The premium and search shortcuts show only on the inbox while nothing is selected.
        findViewById<RelativeLayout>(2131362944)?.visibility =
            if (state.page is Inbox && selected == 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(2131362417)?.visibility =
            if (state.page is Inbox && selected == 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(2131363067)?.visibility =
            if (state.page is Inbox && selected == 0) View.VISIBLE else View.GONE
        toolbar?.menu?.findItem(2131362129)?.isVisible = selected != 0
        toolbar?.menu?.findItem(2131361888)?.isVisible = addContact && selected != 0
        toolbar?.menu?.findItem(2131362853)?.isVisible = markPinned && selected != 0
        toolbar?.menu?.findItem(2131363240)?.isVisible = !markPinned && selected != 0
        toolbar?.menu?.findItem(2131362898)?.isVisible = markRead && selected != 0
        toolbar?.menu?.findItem(2131363241)?.isVisible = !markRead && selected != 0
        toolbar?.menu?.findItem(2131361970)?.isVisible = selected != 0
        toolbar?.menu?.findItem(2131362875)?.isVisible = state.page is Inbox && selected != 0

        // plus shows only when upgraded and plusBanner only when not, so exactly one of them is
        // visible.
        plus?.visibility = if (state.upgraded) View.VISIBLE else View.GONE
        plusBanner?.visibility = if (!state.upgraded) View.VISIBLE else View.GONE
        compose?.setVisible(state.page is Inbox)
        // The empty text view is handed to only one adapter at a time, matching the adapter the
        // page uses.
        conversationsAdapter.emptyView = if (state.page is Inbox || state.page is Archived) empty else null
        searchAdapter.emptyView = if (state.page is Searching) empty else null

        when (state.page) {
            is Inbox -> {
                // These flags record which page was rendered last; of them, onBackPressed reads
                // only archivedclick.
                inboxclick = 1
                archivedclick = 0
                transaction = 0
                personal = 0
                otp = 0
                offer = 0
                findViewById<TabLayout>(2131363089).visibility = View.VISIBLE
                viewArchiveDevider?.visibility = View.GONE
                showBackButton(state.page.selected > 0)
                if (state.page.selected > 0) {
                    setTitle(getString(2131952080, state.page.selected))
                } else {
                    setTitle(getString(2131952141))
                }
                // The adapter is swapped only when it differs, so the list does not reset on every
                // render.
                if (recyclerView?.adapter !== conversationsAdapter) {
                    recyclerView?.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                if (state.page.selected > 0) {
                    // Swiping is turned off while conversations are selected, so a swipe cannot
                    // archive or delete during a multi-select.
                    itemTouchHelper.attachToRecyclerView(null)
                } else {
                    itemTouchHelper.attachToRecyclerView(recyclerView)
                }
                rlNativeMedium?.setVisible(true)
            }

            is Searching -> {
                showBackButton(true)
                if (recyclerView?.adapter !== searchAdapter) {
                    recyclerView?.adapter = searchAdapter
                }
                // A null search result is shown as an empty list.
                searchAdapter.data = state.page.data ?: emptyList()
                itemTouchHelper.attachToRecyclerView(null)
            }

            is Archived -> {
                inboxclick = 0
                archivedclick = 1
                transaction = 0
                personal = 0
                otp = 0
                offer = 0
                // The archive view hides the category tabs and shows the divider instead.
                findViewById<TabLayout>(2131363089).visibility = View.GONE
                viewArchiveDevider?.visibility = View.VISIBLE
                showBackButton(state.page.selected > 0)
                setTitle(
                    when (state.page.selected != 0) {
                        true -> getString(2131952080, state.page.selected)
                        false -> getString(2131952414)
                    }
                )
                if (recyclerView?.adapter !== conversationsAdapter) {
                    recyclerView?.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                // Swiping is always off in Archived.
                itemTouchHelper.attachToRecyclerView(null)
                // An empty archive also hides the native ad container.
                val data = state.page.data!!
                if (data.size > 0) {
                    rlNativeMedium?.setVisible(true)
                } else {
                    rlNativeMedium?.setVisible(false)
                }
            }

            is OtpMessages -> {
                inboxclick = 0
                archivedclick = 0
                transaction = 0
                personal = 0
                otp = 1
                offer = 0
                findViewById<TabLayout>(2131363089).visibility = View.VISIBLE
                // The list is rebound only if this tab was the last one clicked, as recorded by
                // tabClicks, so a category state that arrives after another tab is picked leaves
                // the current list alone.
                if (AppHelper.currentTab.equals("OTP", true)) {
                    findViewById<TabLayout>(2131363089).selectTab(findViewById<TabLayout>(2131363089).getTabAt(3), true)
                    // The icon is reset to the menu icon first, then turned into an arrow only
                    // when something is selected.
                    showBackButton(false)
                    showBackButton(state.page.selected > 0)
                    if (state.page.selected > 0) {
                        setTitle(getString(2131952080, state.page.selected))
                    } else {
                        setTitle(getString(2131952141))
                    }
                    if (recyclerView?.adapter !== conversationsAdapter) {
                        recyclerView?.adapter = conversationsAdapter
                    }
                    conversationsAdapter.updateData(state.page.data)
                    if (state.page.selected > 0) {
                        itemTouchHelper.attachToRecyclerView(null)
                    } else {
                        itemTouchHelper.attachToRecyclerView(recyclerView)
                    }
                }
            }

            is Personal -> {
                inboxclick = 0
                archivedclick = 0
                transaction = 0
                personal = 1
                otp = 0
                offer = 0
                findViewById<TabLayout>(2131363089).visibility = View.VISIBLE
                // Same rule as the OTP page: the list changes only when AppHelper.currentTab is
                // PERSONAL, and the tab at position 1 is reselected.
                if (AppHelper.currentTab.equals("PERSONAL", true)) {
                    findViewById<TabLayout>(2131363089).selectTab(findViewById<TabLayout>(2131363089).getTabAt(1), true)
                    showBackButton(false)
                    showBackButton(state.page.selected > 0)
                    if (state.page.selected > 0) {
                        setTitle(getString(2131952080, state.page.selected))
                    } else {
                        setTitle(getString(2131952141))
                    }
                    if (recyclerView?.adapter !== conversationsAdapter) {
                        recyclerView?.adapter = conversationsAdapter
                    }
                    conversationsAdapter.updateData(state.page.data)
                    if (state.page.selected > 0) {
                        itemTouchHelper.attachToRecyclerView(null)
                    } else {
                        itemTouchHelper.attachToRecyclerView(recyclerView)
                    }
                }
            }

            is Offers -> {
                inboxclick = 0
                archivedclick = 0
                transaction = 0
                personal = 0
                otp = 0
                offer = 1
                findViewById<TabLayout>(2131363089).visibility = View.VISIBLE
                // Same rule for OFFERS, reselecting the tab at position 4.
                if (AppHelper.currentTab.equals("OFFERS", true)) {
                    findViewById<TabLayout>(2131363089).selectTab(findViewById<TabLayout>(2131363089).getTabAt(4), true)
                    showBackButton(false)
                    showBackButton(state.page.selected > 0)
                    if (state.page.selected > 0) {
                        setTitle(getString(2131952080, state.page.selected))
                    } else {
                        setTitle(getString(2131952141))
                    }
                    if (recyclerView?.adapter !== conversationsAdapter) {
                        recyclerView?.adapter = conversationsAdapter
                    }
                    conversationsAdapter.updateData(state.page.data)
                    if (state.page.selected > 0) {
                        itemTouchHelper.attachToRecyclerView(null)
                    } else {
                        itemTouchHelper.attachToRecyclerView(recyclerView)
                    }
                }
            }

            is Transaction -> {
                inboxclick = 0
                archivedclick = 0
                transaction = 1
                personal = 0
                otp = 0
                offer = 0
                findViewById<TabLayout>(2131363089).visibility = View.VISIBLE
                // Same rule for TRANSACTIONS, reselecting the tab at position 2.
                if (AppHelper.currentTab.equals("TRANSACTIONS", true)) {
                    findViewById<TabLayout>(2131363089).selectTab(findViewById<TabLayout>(2131363089).getTabAt(2), true)
                    showBackButton(false)
                    showBackButton(state.page.selected > 0)
                    if (state.page.selected > 0) {
                        setTitle(getString(2131952080, state.page.selected))
                    } else {
                        setTitle(getString(2131952141))
                    }
                    if (recyclerView?.adapter !== conversationsAdapter) {
                        recyclerView?.adapter = conversationsAdapter
                    }
                    conversationsAdapter.updateData(state.page.data)
                    if (state.page.selected > 0) {
                        itemTouchHelper.attachToRecyclerView(null)
                    } else {
                        itemTouchHelper.attachToRecyclerView(recyclerView)
                    }
                }
            }
        }

        // Marks the inbox or archived drawer row as the active one.
        inbox?.isActivated = state.page is Inbox
        archived?.isActivated = state.page is Archived

        // Closing checks isDrawerOpen and opening checks isDrawerVisible, so a drawer already
        // sliding open is not opened a second time.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START) && !state.drawerOpen) {
            drawerLayout?.closeDrawers()
        } else if (!drawerLayout!!.isDrawerVisible(GravityCompat.START) && state.drawerOpen) {
            drawerLayout?.openDrawer(GravityCompat.START)
        }

        // While idle the sync bar is hidden and the permission snackbar stub shows if the app is
        // not the default SMS app or lacks SMS or contacts permission; showing a ViewStub inflates
        // it and runs the inflate listener set in onCreate.
        when (state.syncing) {
            is SyncRepository.SyncProgress.Idle -> {
                syncing?.visibility = View.GONE
                snackbar?.visibility =
                    if (!state.defaultSms || !state.smsPermission || !state.contactPermission) View.VISIBLE else View.GONE
            }

            is SyncRepository.SyncProgress.Running -> {
                syncing?.visibility = View.VISIBLE
                // The max is set before the animation, so the new progress value falls inside the
                // bar's range.
                syncing?.findViewById<ProgressBar>(2131363081)?.max = state.syncing.max
                // Animates from the bar's current progress to the reported value, so progress
                // moves smoothly between renders instead of jumping.
                progressAnimator.setIntValues(
                    syncing?.findViewById<ProgressBar>(2131363081)!!.progress,
                    state.syncing.progress
                )
                progressAnimator.start()
                syncing?.findViewById<ProgressBar>(2131363081)?.isIndeterminate = state.syncing.indeterminate
                snackbar?.visibility = View.GONE
            }
        }

        // Picks the snackbar texts by priority: default SMS app first, then SMS permission, then
        // contacts; before the stub is inflated these lookups return null and are skipped.
        if (!state.defaultSms) {
            findViewById<TextSMSTextView>(2131363029)?.setText(2131952057)
            findViewById<TextSMSTextView>(2131363028)?.setText(2131952056)
            findViewById<TextSMSTextView>(2131363027)?.setText(2131952055)
        } else if (!state.smsPermission) {
            findViewById<TextSMSTextView>(2131363029)?.setText(2131952076)
            findViewById<TextSMSTextView>(2131363028)?.setText(2131952077)
            findViewById<TextSMSTextView>(2131363027)?.setText(2131952074)
        } else if (!state.contactPermission) {
            findViewById<TextSMSTextView>(2131363029)?.setText(2131952076)
            findViewById<TextSMSTextView>(2131363028)?.setText(2131952075)
            findViewById<TextSMSTextView>(2131363027)?.setText(2131952074)
        }

        // When online, these ad views turn INVISIBLE while the drawer is open and visible again
        // once it is closed.
        if (AppUtils.isInternetAvailable(this)) {
            if (!state.drawerOpen) {
                findViewById<RelativeLayout>(2131362906)?.visibility = View.VISIBLE
                findViewById<FrameLayout>(2131362907)?.visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(2131362906)?.visibility = View.INVISIBLE
                findViewById<FrameLayout>(2131362907)?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Leaves the default SMS request to Navigator.
     */
    override fun requestDefaultSms() {
        Navigator.requestDefaultSmsApp(this)
    }

    /** A category tab's clicks; each makes its tab the current one. */
    private fun tabClicks(id: Int, item: NavItem): Observable<NavItem> =
        findViewById<TextView>(id).clicks().map {
            // Stores the NavItem name, such as TRANSACTIONS, which render compares without regard
            // to case before rebinding a category page.
            AppHelper.currentTab = item.name
            item
        }

    companion object {
        /**
         * Request code for the flexible update flow; onActivityResult checks for it.
         */
        private const val RC_APP_UPDATE = 11
        /**
         * The activity last created, or null after its onDestroy; it is read from static calls
         * that may run on other threads.
         */
        private var instance: MainActivity? = null

        @JvmStatic
        fun disableTab() {
            instance?.runOnUiThread {
                val layout = instance?.findViewById<TabLayout>(2131363089)
                if (layout != null) {
                    val tabCount = layout.tabCount
                    for (i in 0 until tabCount) {
                        val tabView = layout.getTabAt(i)?.view
                        if (tabView != null) {
                            tabView.isEnabled = false
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun enableTab() {
            instance?.runOnUiThread {
                val layout = instance?.findViewById<TabLayout>(2131363089)
                if (layout != null) {
                    val tabCount = layout.tabCount
                    for (i in 0 until tabCount) {
                        val tabView = layout.getTabAt(i)?.view
                        if (tabView != null) {
                            tabView.isEnabled = true
                        }
                    }
                }
            }
        }
    }
}
