/*
 * Shows one message thread with its compose bar, attachments and recipient chips, and acts as the
 * view for ComposeViewModel. The activity exposes each user action as an Rx subject or observable;
 * viewModel.bindView subscribes to them and pushes every new ComposeState back through render.
 * Results from the contact picker, camera, gallery and phone-contact picker come back through
 * onActivityResult and are fed into the same subjects. The thread's background image and
 * status-bar color are read from two SharedPreferences files in onCreate and again on every
 * onResume. When the user is not premium, interstitial and native ads are loaded, and Play Billing
 * subscription purchases decide AppState.isPremium. The companion keeps a weak reference to the
 * latest instance so justFinish can close it from elsewhere.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSSwitch
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ChipsAdapter
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import databinding.UnifiedAdBinding
import app.util4.CommonUtils
import ezvcard.Ezvcard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.StringReader
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.navigation.Navigator
import shortcode.ShortCodeUtils
import common.DateFormatter
import app.ads.AdState
import app.core.AppState
import app.util2.AppUtils
import app.util3.AppUtils.Companion.dpToPx
import extensions.autoScrollToStart

/**
 * Also acts as the PurchasesUpdatedListener for the BillingClient built in callBilling, so
 * purchase changes made while this screen is open arrive in onPurchasesUpdated.
 */
class ComposeActivity : BaseActivity(), ComposeView, PurchasesUpdatedListener {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var messageAdapter: MessagesAdapter

    @Inject
    lateinit var attachmentAdapter: AttachmentAdapter

    @Inject
    lateinit var chipsAdapter: ChipsAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * These lateinit view references are assigned by findViewById in onCreate after
     * setContentView, and some lazy intents below assign them too; reading one before either point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var chips: RecyclerView

    lateinit var messageList: RecyclerView

    lateinit var attachments: RecyclerView

    lateinit var messagesEmpty: TextSMSTextView

    lateinit var message: TextSMSEditText

    lateinit var scheduledTitle: TextSMSTextView

    lateinit var loading: ProgressBar
    lateinit var attach: ImageView

    lateinit var messageBackground: View

    lateinit var toolbarSubtitle: TextSMSTextView

    lateinit var toolbarTitle: TextSMSTextView

    lateinit var composeBar: Group

    lateinit var toolbar: Toolbar

    lateinit var attachingBackground: View

    lateinit var sendAsGroupBackground: View

    lateinit var sendAsGroup: Group

    lateinit var sendAsGroupSwitch: TextSMSSwitch

    lateinit var scheduledGroup: Group

    lateinit var scheduledTime: TextSMSTextView

    lateinit var attaching: Group

    lateinit var counter: TextSMSTextView

    lateinit var flSim: FrameLayout

    lateinit var sim: ImageView

    lateinit var simIndex: TextSMSTextView
    lateinit var send: ImageView
    lateinit var scheduledCancel: ImageView
    lateinit var contact: ImageView
    lateinit var contactLabel: TextSMSTextView
    lateinit var schedule: ImageView
    lateinit var scheduleLabel: TextSMSTextView
    lateinit var camera: ImageView
    lateinit var cameraLabel: TextSMSTextView
    lateinit var gallery: ImageView
    lateinit var galleryLabel: TextSMSTextView
    lateinit var imgBackground: ImageView
    /**
     * Comes from the "threadId" launch extra and is 0 when it is missing; it is also the
     * per-thread key into the background and status-bar preference files.
     */
    var threadsId: Long = 0
    lateinit var contentView: ConstraintLayout


    /**
     * Lazy so the initializer does not read the lateinit adapter while the activity is being
     * constructed, before the injected fields are set in onCreate.
     */
    override val removeBookmarkMessageSubject: Subject<Long> by lazy {
        messageAdapter.removeBookmarkMessageSubject
    }
    /**
     * Fed by the undo action of the unbookmark snackbar and handed out by addBookmarked.
     */
    override val bookmarkMessageSubject: Subject<Long> = PublishSubject.create<Long>()

    override val activityVisibleIntent: Subject<Boolean> = PublishSubject.create()
    override val chipsSelectedIntent: Subject<HashMap<String, String>> =
        PublishSubject.create<HashMap<String, String>>()
    override val chipDeletedIntent: Subject<Recipient> by lazy {
        chipsAdapter.chipDeleted
    }
    override val menuReadyIntent: Observable<Unit> = menu.map { }
    override val backPressedIntent: Subject<Unit> = PublishSubject.create()

    override val optionsItemIntent: Subject<Int> = PublishSubject.create()

    /**
     * The view model subscribes through bindView before onCreate runs its findViewById block, so
     * each lazy intent looks up its own views instead of relying on fields that may not be
     * assigned yet.
     */
    override val sendAsGroupIntent: Observable<Unit> by lazy {
        sendAsGroupBackground = findViewById(R.id.sendAsGroupBackground)
        sendAsGroupBackground.clicks()
    }
    override val messageClickIntent: Subject<Long> by lazy {
        messageAdapter.clicks
    }
    override val messagePartClickIntent: Subject<Long> by lazy {
        messageAdapter.partClicks
    }
    override val messagesSelectedIntent: Subject<List<Long>> by lazy {
        messageAdapter.selectionChanges
    }
    override val cancelSendingIntent: Subject<Long> by lazy {
        messageAdapter.cancelSending
    }
    override val attachmentDeletedIntent: Subject<Attachment> by lazy {
        attachmentAdapter.attachmentDeleted
    }
    /**
     * An InitialValueObservable emits the current text as soon as it is subscribed, then every
     * later change.
     */
    override val textChangedIntent: InitialValueObservable<CharSequence> by lazy {
        message = findViewById(R.id.message)
        message.textChanges()
    }

    /**
     * The icon and the area behind it both emit into one stream, so a tap on either is the same
     * action for the view model.
     */
    override val attachIntent: Observable<Unit> by lazy {
        attach = findViewById(R.id.attach)

        attachingBackground = findViewById(R.id.attachingBackground)

        Observable.merge(attach.clicks(), attachingBackground.clicks())
    }
    override val cameraIntent: Observable<Unit> by lazy {
        camera = findViewById(R.id.camera)

        cameraLabel = findViewById(R.id.cameraLabel)

        Observable.merge(camera.clicks(), cameraLabel.clicks())
    }
    override val galleryIntent: Observable<Unit> by lazy {
        gallery = findViewById(R.id.gallery)

        galleryLabel = findViewById(R.id.galleryLabel)

        Observable.merge(gallery.clicks(), galleryLabel.clicks())
    }
    override val scheduleIntent: Observable<Unit> by lazy {
        schedule = findViewById(R.id.schedule)

        scheduleLabel = findViewById(R.id.scheduleLabel)

        isScheduleClick = true

        Observable.merge(schedule.clicks(), scheduleLabel.clicks())

    }
    override val attachContactIntent: Observable<Unit> by lazy {
        contact = findViewById(R.id.contact)

        contactLabel = findViewById(R.id.contactLabel)

        Observable.merge(contact.clicks(), contactLabel.clicks())
    }
    override val attachmentSelectedIntent: Subject<Uri> = PublishSubject.create()
    override val contactSelectedIntent: Subject<Uri> = PublishSubject.create()
    /**
     * Emits rich content such as images committed by the keyboard; it only receives anything
     * because onCreate sets supportsInputContent on the message field.
     */
    override val inputContentIntent: Subject<InputContentInfoCompat> by lazy {
        message = findViewById(R.id.message)
        message.inputContentSelected
    }

    /**
     * Receives the epoch-millisecond time chosen in the date and time pickers of
     * requestDatePicker.
     */
    override val scheduleSelectedIntent: Subject<Long> = PublishSubject.create()
    override val changeSimIntent: Observable<Unit> by lazy {
        flSim = findViewById(R.id.flSim)
        flSim.clicks()
    }
    override val scheduleCancelIntent: Observable<Unit> by lazy {
        scheduledCancel = findViewById(R.id.scheduledCancel)
        scheduledCancel.clicks()
    }
    override val sendIntent: Observable<Unit> by lazy {
        send = findViewById(R.id.send)
        send.clicks()
    }
    /**
     * Emitted by the action button of showQksmsPlusSnackbar.
     */
    override val viewQksmsPlusIntent: Subject<Unit> = PublishSubject.create()


    /**
     * Holds the most recent state passed to render; it is unassigned until the first render call.
     */
    lateinit var state1: ComposeState
    /**
     * Lazy so the injected factory is read only on first use in onCreate. ViewModelProviders
     * returns the same ComposeViewModel for this activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ComposeViewModel::class.java]
    }


    /**
     * Keeps the native ad that is currently shown, so it can be destroyed when refreshAd replaces
     * it and in onDestroy.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Blocks loadAd from starting a second interstitial request while one is in flight.
     */
    private var adIsLoading: Boolean = false
    /**
     * Set when the contact picker is opened; after that, an error state makes render finish the
     * activity directly instead of going through the interstitial.
     */
    private var isContactshow: Boolean? = false
    private var isScheduleClick: Boolean? = false
    private var isFromDeleted: Boolean? = false
    private var isFromPrivateDrawer: Boolean? = false
    /**
     * MediaStore row the camera writes into. It is saved in the instance state because the
     * activity can be recreated while the camera app is in front.
     */
    private var cameraDestination: Uri? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Makes render open the lock screen for a private chat at most once per instance, even though
     * render runs for every new state.
     */
    var isLockIntent: Boolean = false
    /**
     * Once any recipient is detected as a short code, the check in render is skipped on later
     * renders and the short-code layout stays in place.
     */
    private var isShortCode: Boolean = false
    private lateinit var billingClient: BillingClient
    private var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
    var bottomMargin: Int = 0
    /**
     * Injection runs before super.onCreate, and bindView runs before the view fields are looked
     * up; this ordering is why the lazy intents find their own views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_activity)
        // Registers this instance as the target of justFinish.
        Companion.setActivity(this)
        AppUtils.logFirebaseEvent("composeactivity", "oncreate")



        showBackButton(true)
        // The billing connection is started only when the device is online.
        if (AppUtils.isInternetAvailable(this))
            callBilling()
        threadsId = intent.extras?.getLong(
            "threadId"
        ) ?: 0
        isFromDeleted = intent.extras?.getBoolean("isFromDeleted", false)
        isFromPrivateDrawer = intent.extras?.getBoolean("isFromPrivateDrawer", false)

        viewModel.bindView(this)
        contentView = findViewById(R.id.contentView)
        imgBackground = findViewById(R.id.imgBackground)
        val window = this.window
        // The thread's own entry is used first and the entry under key 1010101 second. For
        // example, thread 42 with no saved image reads the 1010101 entry, and the result is an
        // empty string when neither entry exists.
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("preference_background", android.content.Context.MODE_PRIVATE)
        var imgPath: String = sharedPreferences.getString(threadsId.toString(), "")!!
        if (imgPath.isEmpty())
            imgPath =
                sharedPreferences.getString(1010101L.toString(), "").toString()

        val sharedPreferences2: SharedPreferences =
            getSharedPreferences("preference_status_code", android.content.Context.MODE_PRIVATE)
        // A stored value of 0 is treated as unset, so the 1010101 entry is used whenever the
        // thread's color is 0 or missing.
        var statusBarColor = sharedPreferences2.getInt(threadsId.toString(), 0)
        if (statusBarColor == 0) {
            statusBarColor = sharedPreferences2.getInt(1010101L.toString(), 0)
        }
        AppUtils.loadBackground(this, window, imgPath, statusBarColor, imgBackground)
        chips = findViewById(R.id.chips)
        messageList = findViewById(R.id.messageList)
        attachments = findViewById(R.id.attachments)
        messagesEmpty = findViewById(R.id.messagesEmpty)
        message = findViewById(R.id.message)
        scheduledTitle = findViewById(R.id.scheduledTitle)
        loading = findViewById(R.id.loading)
        attach = findViewById(R.id.attach)
        messageBackground = findViewById(R.id.messageBackground)
        toolbarSubtitle = findViewById(R.id.toolbarSubtitle)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        toolbarTitle.isSelected = true
        composeBar = findViewById(R.id.composeBar)
        toolbar = findViewById(R.id.toolbar)
        attachingBackground = findViewById(R.id.attachingBackground)

        sendAsGroupBackground = findViewById(R.id.sendAsGroupBackground)
        sendAsGroup = findViewById(R.id.sendAsGroup)
        sendAsGroupSwitch = findViewById(R.id.sendAsGroupSwitch)

        scheduledGroup = findViewById(R.id.scheduledGroup)
        scheduledTime = findViewById(R.id.scheduledTime)

        attaching = findViewById(R.id.attaching)

        counter = findViewById(R.id.counter)

        flSim = findViewById(R.id.flSim)

        sim = findViewById(R.id.sim)
        simIndex = findViewById(R.id.simIndex)

        send = findViewById(R.id.send)
        scheduledCancel = findViewById(R.id.scheduledCancel)
        contact = findViewById(R.id.contact)
        contactLabel = findViewById(R.id.contactLabel)

        schedule = findViewById(R.id.schedule)
        scheduleLabel = findViewById(R.id.scheduleLabel)
        camera = findViewById(R.id.camera)
        cameraLabel = findViewById(R.id.cameraLabel)

        gallery = findViewById(R.id.gallery)
        galleryLabel = findViewById(R.id.galleryLabel)
        // Children of the root animate when they are added, removed, shown or hidden, but not when
        // they only change size.
        contentView.layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.CHANGING)
        }
        chipsAdapter.view = chips
        // With no item animator, chips are added and removed without animation.
        chips.itemAnimator = null
        // FlexboxLayoutManager wraps the chips onto as many lines as they need, instead of a
        // single scrolling row.
        chips.layoutManager = FlexboxLayoutManager(this)
        messageAdapter.autoScrollToStart(messageList)
        messageAdapter.emptyView = messagesEmpty
        messageList.adapter = messageAdapter
        attachments.adapter = attachmentAdapter
        message.supportsInputContent = true

        // AutoDispose ties the subscription to the lifecycle event matching onCreate, so it is
        // disposed in onDestroy. Each theme emission retints the progress bar and rebinds message
        // colors.
        themeObservable
            .doOnNext { CommonUtils.setProgressTint(loading, it.color) }
            .doOnNext { messageAdapter.theme = it }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe()
        // Wraps the window's existing callback in a ComposeWindowCallback, which is given that
        // callback and this activity.
        window.setCallback(ComposeWindowCallback(window.callback, this))

        // The interstitial is loaded in advance so that showInterstitial can show it at once when
        // an error state arrives.
        if (AppUtils.isInternetAvailable(this)) {
            if (!AppState.isPremium)
                loadAd()

        }
    }

    /**
     * Runs for every state the view model emits, so apart from isLockIntent and isShortCode
     * everything here is recomputed from the state each time.
     */
    @SuppressLint("StringFormatMatches", "StringFormatInvalid")
    override fun render(state: ComposeState) {
        state1 = state

        // On an error, showInterstitial finishes the activity once the ad is dismissed, or right
        // away if no ad is loaded. It does not return, so the rest of render still runs on this
        // state.
        if (state.hasError) {
            if (isContactshow!!) {
                finish()
                return
            }
            showInterstitial()
        }


        // When the activity has no extras the flag is null and the check is skipped; otherwise a
        // conversation marked privatechat sends the user to the lock screen.
        if (isFromPrivateDrawer != null && !isFromPrivateDrawer!!) {
            val conversation = conversationRepo.getConversation(state1.threadId)

            if (conversation != null) {
                val operator = conversation.privatechat
                if (!isLockIntent && operator) {
                    isLockIntent = true
                    navigator.openPrivateOrLock(true, this)
                }
            }
        }
        threadId.onNext(state.threadId)

        // A selection takes priority over a search query, and the query over the conversation
        // title. For example, 3 messages selected during a search shows the selected-count title
        // with 3.
        title = when {
            state.selectedMessages > 0 -> getString(
                R.string.compose_title_selected,
                state.selectedMessages
            )
            state.query.isNotEmpty() -> state.query
            else -> state.conversationtitle
        }
        CommonUtils.setVisible(toolbarSubtitle, state.query.isNotEmpty())
        // The subtitle text is filled in even when it is hidden; it is only visible while a query
        // is active.
        toolbarSubtitle.text = getString(
            R.string.compose_subtitle_searching,
            state.searchSelectionPosition,
            state.searchResults
        )
        CommonUtils.setVisible(toolbarTitle, true)
        CommonUtils.setVisible(chips, state.editingMode)

        // The chips adapter is attached the first time editing mode is seen and then kept.
        if (state.editingMode && chips.adapter == null) {
            chips.adapter = chipsAdapter
        }

        // findItem gives null until onCreateOptionsMenu has inflated the menu, so these safe calls
        // do nothing on renders that happen before that.
        toolbar.menu.findItem(R.id.add)?.isVisible = state.editingMode
        toolbar.menu.findItem(R.id.info)?.isVisible =
            !state.editingMode && state.selectedMessages == 0 && state.query.isEmpty()
        toolbar.menu.findItem(R.id.copy)?.isVisible =
            !state.editingMode && state.selectedMessages > 0
        toolbar.menu.findItem(R.id.star)?.isVisible =
            !state.editingMode && state.selectedMessages == 1
        toolbar.menu.findItem(R.id.star)?.isVisible =
            !messageAdapter.isBookmarked && !state.editingMode && state.selectedMessages == 1

        toolbar.menu.findItem(R.id.unstar)?.isVisible =
            messageAdapter.isBookmarked && !state.editingMode && state.selectedMessages == 1
        toolbar.menu.findItem(R.id.details)?.isVisible =
            !state.editingMode && state.selectedMessages == 1
        toolbar.menu.findItem(R.id.delete)?.isVisible =
            !state.editingMode && state.selectedMessages > 0
        toolbar.menu.findItem(R.id.forward)?.isVisible =
            !state.editingMode && state.selectedMessages == 1
        toolbar.menu.findItem(R.id.previous)?.isVisible =
            state.selectedMessages == 0 && state.query.isNotEmpty()
        toolbar.menu.findItem(R.id.next)?.isVisible =
            state.selectedMessages == 0 && state.query.isNotEmpty()
        toolbar.menu.findItem(R.id.clear)?.isVisible =
            state.selectedMessages == 0 && state.query.isNotEmpty()

        chipsAdapter.data = state.selectedChips
        CommonUtils.setVisible(loading, state.loading)
        // The send-as-group switch appears only while editing with two or more recipient chips.
        CommonUtils.setVisible(sendAsGroup, state.editingMode && state.selectedChips.size >= 2)
        sendAsGroupSwitch.isChecked = state.sendAsGroup
        // While editing, the message list is shown only for a single recipient or a group send.
        // For example, 3 chips with sendAsGroup off hide the list.
        CommonUtils.setVisible(
            messageList,
            !state.editingMode
                    || state.sendAsGroup
                    || state.selectedChips.size == 1
        )
        messageAdapter.data = state.messages
        messageAdapter.highlight = state.searchSelectionId
        // A scheduled time of 0 means nothing is scheduled.
        scheduledGroup.visibility = if (state.scheduled != 0L) View.VISIBLE else View.GONE
        scheduledTime.text = dateFormatter.getScheduledTimestamp(state.scheduled)
        CommonUtils.setVisible(attachments, state.attachments.isNotEmpty())
        attachmentAdapter.data = state.attachments
        // The attach icon turns to 135 degrees while the attach tray is open and back to 0 when it
        // closes.
        attach.animate()
            .rotation(if (state.attaching) 135f else 0f)
            .start()
        attaching.visibility = if (state.attaching) View.VISIBLE else View.GONE
        counter.text = state.remaining
        // The counter is shown only when the remaining-characters text is not blank.
        CommonUtils.setVisible(counter, counter.text.isNotBlank())
        sim.contentDescription = getString(R.string.compose_sim_cd, state.subscription?.subscriptionInfo?.displayName)
        state.subscription?.subscriptionInfo?.simSlotIndex
        // simSlotIndex is zero-based, but the label is one-based: slot 0 is shown as "1". With no
        // subscription the label text is null.
        simIndex.text = state.subscription?.let { (it.subscriptionInfo.simSlotIndex + 1).toString() }
        send.isEnabled = state.canSend
        send.setImageResource(
            if (state.canSend) R.drawable.ic_send_black else R.drawable.ic_send_black_disable
        )
        // The listener is set again on every render, replacing the previous one; it opens the
        // attach bottom sheet.
        attach.setOnClickListener {
            attachClick(this, it)
        }

        // state.messages pairs the conversation with its messages. Each recipient address longer
        // than two characters has its first two characters checked with ShortCodeUtils; shorter
        // addresses are treated as not short codes.
        if (!isShortCode) {
            state.messages?.let { it ->
                it.first?.let { it1 ->
                    it1.recipients?.forEach {
                        val isShortcode =
                            it.address.length > 2 && ShortCodeUtils.isShortCodePrefix(
                                it.address.substring(
                                    0,
                                    2
                                )
                            )

                        // For a short code, replying is not possible: the compose bar and call
                        // item are hidden and tvReplyContent and the ad layout are shown. The list
                        // keeps 100dp of bottom margin when a native ad is requested, and drops to
                        // 50dp when no ad can be shown.
                        if (isShortcode) {
                            isShortCode = true
                            composeBar.visibility = View.GONE
                            toolbar.menu.findItem(R.id.call)?.isVisible = false
                            bottom100()
                            CommonUtils.setVisible(findViewById(R.id.tvReplyContent), true)
                            val adLayout = findViewById<RelativeLayout>(R.id.adLayout)!!
                            CommonUtils.setVisible(adLayout, true)
                            if (AppUtils.isInternetAvailable(this)) {
                                if (!AppState.isPremium) {
                                    if (AppState.nativeAdUnitId.isNotEmpty())
                                        refreshAd()
                                    else {
                                        CommonUtils.setVisible(adLayout, false)
                                        bottom50()
                                    }
                                } else {
                                    CommonUtils.setVisible(adLayout, false)
                                    bottom50()
                                }
                            } else {
                                CommonUtils.setVisible(adLayout, false)
                                bottom50()
                            }
                        } else {
                            CommonUtils.setVisible(flSim, state.subscription != null)
                            CommonUtils.setVisible(composeBar, !state.loading)
                            // A comma in the conversation title is taken to mean several
                            // recipients, so the call item is hidden.
                            if (state.conversationtitle.contains(",")) {
                                toolbar.menu.findItem(R.id.call)?.isVisible = false
                            } else
                                toolbar.menu.findItem(R.id.call)?.isVisible =
                                    !isShortCode && !state.editingMode && state.selectedMessages == 0 && state.query.isEmpty()
                            CommonUtils.setVisible(findViewById(R.id.tvReplyContent), false)

                        }
                    }
                }
            }
        }

    }

    /**
     * Adds the call item to the base class's list of menu items that get colored.
     */
    override fun getColoredMenuItems(): List<Int> {
        return super.getColoredMenuItems() + R.id.call
    }

    override fun addBookmarked(): Observable<Long> {
        return bookmarkMessageSubject
    }

    override fun addOrRemoveBookmark(): Observable<Long> {
        return removeBookmarkMessageSubject
    }

    /**
     * The cursor is placed after the draft, so typing continues at its end.
     */
    override fun setDraft(draft: String) {
        message.setText(draft)
        message.setSelection(draft.length)
    }

    /**
     * Passes the current recipients as an address-to-lookupKey map; if two chips share an address,
     * associate keeps the last one. The result is handled in onActivityResult under
     * SelectContactRequestCode.
     */
    override fun showContacts(sharing: Boolean, chips: List<Recipient>) {
        isContactshow = true
        message = findViewById(R.id.message)
        CommonUtils.hideKeyboard(message)
        val map = chips.associate { it.address to it.contact?.lookupKey }
        val hashMap = HashMap(map)
        val intent = Intent(this, ContactsActivity::class.java)
            .putExtra("sharing", sharing)
            .putExtra("chips", hashMap)

        startActivityForResult(intent, SelectContactRequestCode)
    }

    override fun showDetails(details: String) {
        AlertDialog.Builder(this)
            .apply {
                setTitle(R.string.compose_details_title)
                setMessage(details)
                setCancelable(true)
            }
            .show()
    }

    override fun requestDefaultSms() {
        Navigator.requestDefaultSmsApp(this)
    }

    /**
     * Both SMS permissions are requested together with request code 0.
     */
    override fun requestSmsPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS
            ), 0
        )
    }

    override fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
        )
    }

    /**
     * The 200ms delay lets the field be laid out and take focus before the soft keyboard is asked
     * for; showSoftInput can be ignored for a view that does not have focus.
     */
    override fun showKeyboard() {
        message.postDelayed({
            message.requestFocus()
            val imm = message.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.showSoftInput(message, InputMethodManager.SHOW_IMPLICIT)

        }, 200)

    }

    /**
     * The "more" action emits viewQksmsPlusIntent and is tinted with the current theme color.
     */
    override fun showQksmsPlusSnackbar(message: Int) {
        Snackbar.make(contentView, message, Snackbar.LENGTH_LONG).run {
            setAction(R.string.button_more) { viewQksmsPlusIntent.onNext(Unit) }
            setActionTextColor(colors.theme(null).color)
            show()
        }
    }

    /**
     * The undo action re-emits the id that the adapter stored for the last unbookmarked message,
     * which bookmarks it again through addBookmarked.
     */
    override fun showUnBookmarkSnackBar() {
        Snackbar.make(contentView, getString(R.string.message_unbookmarked), Snackbar.LENGTH_LONG).run {
            setAction(getString(R.string.button_undo)) {
                bookmarkMessageSubject.onNext(messageAdapter.messageIdForUndoUnStar)
            }
            setActionTextColor(ContextCompat.getColor(this@ComposeActivity, R.color.amoled_highlight))
            show()
        }
    }

    /**
     * Resetting the list makes every row rebind with the new theme.
     */
    override fun themeChanged() {
        CommonUtils.resetRecyclerView(messageList)
    }

    override fun setBackgroundFull() {}

    /**
     * Inserts an empty image row into MediaStore, titled with a yyyyMMdd_HHmmss timestamp, and
     * asks the camera to write into it. On RESULT_OK, onActivityResult sends that same URI as the
     * attachment, because the camera returns no data when EXTRA_OUTPUT is set.
     */
    override fun requestCamera() {
        cameraDestination = ContentValues()
            .apply {
                val timestamp =
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                put(MediaStore.Images.Media.TITLE, timestamp)
            }
            .run {
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    this
                )
            }

        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, cameraDestination)
            .run {
                val chooser = Intent.createChooser(this, null)
                startActivityForResult(chooser, TakePhotoRequestCode)
            }
    }

    /**
     * Allows several images to be picked. onActivityResult reads them from clipData, or from data
     * for a single pick.
     */
    override fun requestGallery() {
        Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")
            .run {
                val chooser = Intent.createChooser(this, null)
                startActivityForResult(chooser, AttachPhotoRequestCode)
            }
    }

    /**
     * Restricts the picker to phone-number entries; the chosen row's URI is turned into a vCard in
     * onActivityResult.
     */
    override fun requestContact() {
        Intent(Intent.ACTION_PICK)
            .setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
            .run {
                val chooser = Intent.createChooser(this, null)
                startActivityForResult(chooser, AttachContactRequestCode)
            }
    }

    /**
     * The date dialog opens the time dialog, and only the time callback emits. Both start at the
     * current moment. Only year, month, day, hour and minute are overwritten, so the seconds and
     * milliseconds of the moment the dialog opened stay: choosing 14:30 at 09:12:45.123 gives
     * 14:30:45.123 on the chosen day. Calendar months are zero-based on both sides, so month
     * passes through unchanged.
     */
    override fun requestDatePicker() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            R.style.DatePickerDialogTheme,
            { _, year, month, day ->
                TimePickerDialog(
                    this,
                    R.style.DatePickerDialogTheme,
                    { _, hour, minute ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, month)
                        calendar.set(Calendar.DAY_OF_MONTH, day)
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        scheduleSelectedIntent.onNext(calendar.timeInMillis)
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    DateFormat.is24HourFormat(this)
                ).show()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
        // The keyboard is hidden right away, while the dialogs are still open, so they are not
        // covered.
        CommonUtils.hideKeyboard(message)
    }

    /**
     * Uses the last message with a matching id. It returns silently when there is no data or the
     * id is not in the list.
     */
    override fun scrollToMessage(id: Long) {
        val data = messageAdapter.data ?: return
        val position = data.second
            ?.indexOfLast { it.id == id }
            ?.takeIf { it != -1 }
            ?: return
        messageList.scrollToPosition(position)
    }

    /**
     * Each request code from the companion routes its result into the matching subject; unknown
     * codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // The chips are emitted whatever the result code, so a cancelled picker emits an empty
            // map.
            requestCode == SelectContactRequestCode -> {
                chipsSelectedIntent.onNext(data?.getSerializableExtra("chips") as? HashMap<String, String> ?: HashMap())

                // This is the activity's own launch intent, not the result. Its isScheduleClicked
                // flag opens the date picker once a contact has been chosen, and it is reset to
                // false so later picks do not open it again.
                val result = intent
                if (result != null) {
                    val second: HashMap<*, *> = when (val extra = data?.getSerializableExtra("chips")) {
                        is HashMap<*, *> -> extra
                        else -> hashMapOf<String, String>()
                    }
                    if (second.isNotEmpty()) {
                        isScheduleClick = result.getBooleanExtra("isScheduleClicked", false)
                        if (isScheduleClick == true) {
                            requestDatePicker()
                        }
                        result.putExtra("isScheduleClicked", false)
                    }

                }
            }

            // The camera result carries no URI, so the one stored before launch, or restored from
            // the instance state, is used.
            requestCode == TakePhotoRequestCode && resultCode == Activity.RESULT_OK -> {
                cameraDestination?.let(attachmentSelectedIntent::onNext)
            }

            // The forEach branch yields Unit, so the single-URI fallback after the Elvis operator
            // runs only when clipData is null.
            requestCode == AttachPhotoRequestCode && resultCode == Activity.RESULT_OK -> {
                data?.clipData
                    ?.let { clipData ->
                        (0 until clipData.itemCount)
                            .mapNotNull { i -> data.clipData?.getItemAt(i)?.uri }
                    }
                    ?.forEach(attachmentSelectedIntent::onNext)
                    ?: data?.data?.let(attachmentSelectedIntent::onNext)
            }

            // extractNameAndNumber writes the contact into the message field as a side effect; the
            // returned pair is only checked for nulls.
            requestCode == AttachContactRequestCode && resultCode == Activity.RESULT_OK -> {
                data?.data?.let { uri ->
                    val (name, number) = getNameAndNumberFromVCard(uri)
                    if (name == null || number == null) {
                        uri.toString()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Returns a pair of nulls when no vCard text can be read for the URI.
     */
    fun getNameAndNumberFromVCard(contactData: Uri): Pair<String?, String?> {
        val rawVCard = getVCard(contactData) ?: return Pair(null, null)
        return extractNameAndNumber(rawVCard)
    }

    /**
     * Reads the picked row's LOOKUP_KEY, appends it to CONTENT_VCARD_URI, and reads the whole
     * vCard stream as UTF-8 text. It returns null when the cursor is empty, no key is found, the
     * descriptor is null, or reading throws.
     */
    @SuppressLint("Range")
    private fun getVCard(contactData: Uri): String? {
        val lookupKey: String? = contentResolver.query(contactData, null, null, null, null)
            .use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                    return@use cursor.getString(index)
                } else {
                    contactData.toString()
                }

                return@use null
            }

        if (lookupKey == null) {
            contactData.toString()
            return null
        }

        val vcardUri =
            Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey)

        var fd: AssetFileDescriptor? = null
        try {
            fd = contentResolver.openAssetFileDescriptor(vcardUri, "r")

            if (fd != null) {
                fd.createInputStream().use { fis ->
                    return String(fis!!.readBytes(), Charsets.UTF_8)

                }

            }

        } catch (e: Exception) {
            e.message
        }
        return null
    }

    /**
     * Takes the first card parsed from the text; text with no card makes first() throw. The
     * message field is overwritten, so any draft is replaced. A card with a name but no phone
     * produces "null" after "Number:".
     */
    private fun extractNameAndNumber(vCardString: String): Pair<String?, String?> {
        val vcard = Ezvcard.parse(StringReader(vCardString)).first()

        val name = vcard.formattedName?.value
        val number = vcard.telephoneNumbers.firstOrNull()?.text

        message.setText("Name: $name\nNumber: $number")

        return name to number
    }


    override fun clearSelection() {
        messageAdapter.clearSelection()
    }


    /**
     * True as soon as any character is a letter: "ABC12" gives true, "12345" gives false.
     */
    fun isShortCodeWithLetters(address: String): Boolean {
        return address.any { it.isLetter() }
    }


    /**
     * Paired with onPause: the view model sees true on every start and false on every pause.
     */
    override fun onStart() {
        super.onStart()
        activityVisibleIntent.onNext(true)

    }

    /**
     * Re-reads the background on every resume so a change made on another screen takes effect.
     * When an image is set, a dark bubble with white text is used; otherwise a light, theme-tinted
     * bubble with primary text.
     */
    override fun onResume() {
        super.onResume()
        val threadsportraitColor: SharedPreferences =
            getSharedPreferences("preference_background", android.content.Context.MODE_PRIVATE)
        var imgPath: String = threadsportraitColor.getString(threadsId.toString(), "")!!
        if (imgPath.isEmpty())
            imgPath =
                threadsportraitColor.getString(1010101L.toString(), "").toString()

        if (imgPath.isNotEmpty()) {
            messageBackground.background =
                resources.getDrawable(R.drawable.message_background_dark_theme)
            messageBackground.backgroundTintList = null
            message.setTextColor(resources.getColor(R.color.white))
            message.setHintTextColor(resources.getColor(R.color.white))
            CommonUtils.setImageTint(send, resources.getColor(R.color.amoled_highlight))
            CommonUtils.setImageTint(sim, resources.getColor(R.color.white))
            counter.setTextColor(resources.getColor(R.color.white))
            scheduledTitle.setTextColor(resources.getColor(R.color.white))
            scheduledTime.setTextColor(resources.getColor(R.color.white))


        } else {
            messageBackground.background =
                resources.getDrawable(R.drawable.message_background_light_theme)
            messageBackground.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.tools_theme)
            message.setTextColor(resources.getColor(R.color.black))
            message.setHintTextColor(resources.getColor(R.color.icon_black))
            CommonUtils.setImageTint(send, resources.getColor(R.color.amoled_highlight))
            CommonUtils.setImageTint(sim, resources.getColor(R.color.textPrimary))
            counter.setTextColor(resources.getColor(R.color.textPrimary))
            scheduledTitle.setTextColor(resources.getColor(R.color.textPrimary))
            scheduledTime.setTextColor(resources.getColor(R.color.textPrimary))
        }
        val window = this.window
        val sharedPreferences2: SharedPreferences =
            getSharedPreferences("preference_status_code", android.content.Context.MODE_PRIVATE)
        var statusBarColor = sharedPreferences2.getInt(threadsId.toString(), 0)
        if (statusBarColor == 0) {
            statusBarColor = sharedPreferences2.getInt(1010101L.toString(), 0)
        }

        AppUtils.loadBackground(
            this,
            window,
            imgPath,
            statusBarColor,
            imgBackground
        )

        // Rebinds every message row so the rows pick up the background choice made above.
        messageAdapter.notifyDataSetChanged()

    }

    override fun onPause() {
        super.onPause()
        activityVisibleIntent.onNext(false)

    }

    /**
     * The native ad is destroyed to release its resources; onDestroy is the last point at which
     * this screen still holds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroy()
        currentNativeAd = null
        // After this, justFinish does nothing unless a newer screen has registered itself.
        if (weakRef?.get() === this) weakRef = null
    }

    /**
     * Saves the camera output URI so a result that arrives after the activity is recreated still
     * knows where the photo was written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(CameraDestinationKey, cameraDestination)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        cameraDestination = savedInstanceState.getParcelable(CameraDestinationKey)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * All items are inflated here; render decides which of them are visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item id, including the up button, is emitted to the view model, and returning true
     * marks the item as handled without calling the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.star ->
                optionsItemIntent.onNext(item.itemId)

            R.id.unstar ->
                optionsItemIntent.onNext(item.itemId)

            else -> optionsItemIntent.onNext(item.itemId)
        }
        return true
    }

    /**
     * super is not called, so the view model decides whether and how the screen closes.
     */
    override fun onBackPressed() {
        backPressedIntent.onNext(Unit)
    }

    /**
     * Loads at most one interstitial at a time and skips the request while one is loading or a
     * loaded one has not been used.
     */
    private fun loadAd() {
        if (adIsLoading || interstitialAd != null) {
            return
        }
        adIsLoading = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            AppState.interstitialAdUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adError.message
                    interstitialAd = null
                    adIsLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.let {
                        this@ComposeActivity.interstitialAd = it
                    }
                    adIsLoading = false
                }
            }
        )
    }

    /**
     * Only dismissing the ad finishes the activity. If the ad fails to show, it is cleared and the
     * activity stays open. When no ad is loaded, the activity finishes immediately.
     */
    private fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    AdState.isAdShowing = false
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    AdState.isAdShowing = false
                }

                override fun onAdShowedFullScreenContent() {
                    AdState.isAdShowing = true
                }
            }
            interstitialAd?.show(this)
        } else {
            AdState.isAdShowing = false
            finish()
        }
    }

    /**
     * Pending purchases are enabled for one-time products when the client is built. The connection
     * is started right away, and the purchase check runs only once setup succeeds.
     */
    fun callBilling() {
        val clientBuilder = BillingClient.newBuilder(this)
        clientBuilder.setListener(this)
        clientBuilder.enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        billingClient = clientBuilder.build()
        startBillingClientConnection()
    }

    private fun startBillingClientConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Response code 0 is the billing library's OK code.
                if (billingResult.responseCode == 0) {
                    checkUserPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Only successful updates that carry a purchase list change the premium flag.
     */
    override fun onPurchasesUpdated(p0: BillingResult, list: MutableList<Purchase>?) {
        if (p0.responseCode == 0 && list != null) {
            handlePurchases(list)
        }
    }

    private fun checkUserPurchases() {
        // "subs" limits the query to subscription purchases.
        billingClient.queryPurchasesAsync("subs") { billingResult: BillingResult, purchases ->
            if (billingResult.responseCode == 0) {
                handlePurchases(purchases)
            }
        }
    }

    /**
     * Purchases are read in order and each one overwrites the flag: an acknowledged purchase of
     * one_year, one_month, three_month or six_month sets true, and any other purchase sets false.
     * So [acknowledged one_year, unacknowledged one_month] ends as false. An empty list also gives
     * false.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                if (purchase.isAcknowledged && purchase.products.contains("one_year")) {
                    AppState.isPremium = true
                    continue
                } else if (purchase.isAcknowledged && purchase.products.contains("one_month")) {
                    AppState.isPremium = true
                    continue
                } else if (purchase.isAcknowledged && purchase.products.contains("three_month")) {
                    AppState.isPremium = true
                    continue
                } else if (purchase.isAcknowledged && purchase.products.contains("six_month")) {
                    AppState.isPremium = true
                    continue
                } else {
                    AppState.isPremium = false
                }
            }
        } else {
            AppState.isPremium = false
        }
    }

    /**
     * Loads one native ad into adFrame. If the activity is already going away when the ad arrives,
     * the ad is destroyed and not shown. Otherwise the previous ad is destroyed before it is
     * replaced.
     */
    fun refreshAd() {

        val builder = AdLoader.Builder(this, AppState.nativeAdUnitId)
        builder.forNativeAd { nativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            currentNativeAd?.destroy()
            currentNativeAd = nativeAd

            val adBinding = UnifiedAdBinding.inflate(layoutInflater)
            populateNativeAdView(nativeAd, adBinding)
            findViewById<FrameLayout>(R.id.adFrame).removeAllViews()
            findViewById<FrameLayout>(R.id.adFrame).addView(adBinding.root)
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                // On failure the ad area is hidden and the list's bottom margin is reduced to
                // 50dp.
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
                bottom50()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Once an ad has loaded, the extra bottom padding view is hidden.
                CommonUtils.setVisible(findViewById(R.id.vPaddingBottom), false)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Records the click in the shared AdState.
                AdState.isAdClicked = true
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The asset views are registered with the NativeAdView before setNativeAd, so the ads library
     * can track clicks and impressions on them. A missing body or call to action becomes INVISIBLE
     * and keeps its space, while a missing icon becomes GONE.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd,
        unifiedAdBinding: UnifiedAdBinding
    ) {
        val adView: NativeAdView = unifiedAdBinding.root
        unifiedAdBinding.adHeadline.let {
            adView.headlineView = it
        }
        unifiedAdBinding.adBody.let {
            adView.bodyView = it
        }
        unifiedAdBinding.adCallToAction.let {
            adView.callToActionView = it
        }
        unifiedAdBinding.adAppIcon.let {
            adView.iconView = it
        }
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        unifiedAdBinding.adBody.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adBody.text = nativeAd.body
        unifiedAdBinding.adCallToAction.visibility =
            if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        unifiedAdBinding.adAppIcon.visibility =
            if (nativeAd.icon == null) View.GONE else View.VISIBLE
        val icon = nativeAd.icon
        if (icon != null) {
            val dr = icon.drawable
            if (dr != null) unifiedAdBinding.adAppIcon.setImageDrawable(dr)
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Sets only the list's bottom margin, converted from 50dp to pixels, and zeroes the other
     * three sides; assigning layoutParams back makes the new margin take effect.
     */
    fun bottom50() {
        bottomMargin = 50.dpToPx(this@ComposeActivity)
        marginLayoutParams = messageList.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams?.setMargins(0, 0, 0, bottomMargin)
        messageList.layoutParams = marginLayoutParams
    }

    /**
     * Same as bottom50 but with 100dp, which leaves room under the list for the native ad shown
     * for short codes.
     */
    fun bottom100() {
        bottomMargin = 100.dpToPx(this@ComposeActivity)
        marginLayoutParams = messageList.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams?.setMargins(0, 0, 0, bottomMargin)
        messageList.layoutParams = marginLayoutParams
    }

    /**
     * Builds a bottom sheet with four choices, and each choice launches the matching request
     * method. Gallery, camera and contacts dismiss the sheet before starting their picker;
     * schedule opens the date picker and then dismisses.
     */
    private fun attachClick(activity: ComposeActivity, it: View?) {
        AppUtils.logFirebaseEvent("composeactivity", "attache_click")

        val dialog = BottomSheetDialog(activity)

        val view = layoutInflater.inflate(R.layout.dialog_custom_attach, null)
        val ivClose: ImageView = view.findViewById<View>(R.id.ivClose) as ImageView
        val tvAttachGallery: LinearLayout = view.findViewById<View>(R.id.tvAttachGallery) as LinearLayout
        val tvAttachCamera: LinearLayout = view.findViewById<View>(R.id.tvAttachCamera) as LinearLayout
        val tvAttachContacts: LinearLayout = view.findViewById<View>(R.id.tvAttachContacts) as LinearLayout
        val tvAttachSchedule: LinearLayout = view.findViewById<View>(R.id.tvAttachSchedule) as LinearLayout

        ivClose.setOnClickListener { dialog.dismiss() }
        tvAttachGallery.setOnClickListener {
            dialog.dismiss()
            requestGallery()

            AppUtils.logFirebaseEvent("composeactivity", "attache_photo_click")


        }
        tvAttachCamera.setOnClickListener {
            AppUtils.logFirebaseEvent("composeactivity", "attache_camera_click")


            dialog.dismiss()
            requestCamera()

        }
        tvAttachContacts.setOnClickListener {
            AppUtils.logFirebaseEvent("composeactivity", "attache_contacts_click")


            dialog.dismiss()

            requestContact()
        }
        tvAttachSchedule.setOnClickListener {
            AppUtils.logFirebaseEvent("composeactivity", "attache_schedule_click")

            requestDatePicker()
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()

    }


    /**
     * The four request codes tell the results apart in onActivityResult, and CameraDestinationKey
     * is the instance-state key for the camera URI.
     */
    companion object {
        private const val SelectContactRequestCode = 0
        private const val TakePhotoRequestCode = 1
        private const val AttachPhotoRequestCode = 2
        private const val AttachContactRequestCode = 3
        private const val CameraDestinationKey = "camera_destination"
        /**
         * A weak reference, so a destroyed screen can still be garbage collected. The most
         * recently created instance replaces any earlier one.
         */
        private var weakRef: WeakReference<ComposeActivity>? = null


        fun setActivity(activity: ComposeActivity) {
            weakRef = WeakReference(activity)
        }

        /**
         * Goes through onBackPressed, so the view model receives a back-press intent rather than
         * the activity calling finish directly. It does nothing when no instance is registered or
         * the instance has been collected.
         */
        fun justFinish() {
            weakRef?.get()?.onBackPressed()
        }

    }
}
