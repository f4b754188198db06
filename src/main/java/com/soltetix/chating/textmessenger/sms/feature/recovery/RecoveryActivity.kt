/*
 * Shows the list of recovered messages, lets the user select some of them and then restore or
 * delete them, and shows an adaptive banner ad under the list. The activity acts as the view for
 * RecoveryViewModel: its PublishSubjects carry menu, back and delete-confirmation events, and the
 * selection and click streams come straight from the injected adapter. The view model gets this
 * view through bindView and hands new RecoveryMessagesState values to render. Injection has to
 * finish in onCreate before any lazy member is read. The adapter holds the selection, and a back
 * press clears it before the activity is allowed to close.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import app.core.AppState
import app.rx.BaseActivity
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.model.Message
import app.ads.AdState
import app.util4.CommonUtils
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class RecoveryActivity : BaseActivity(), RecoveryMessagesView {

    @Inject
    lateinit var messageAdapter: RecoveryMessageAdapter

    /**
     * Carries the id of the menu item the user picked; onOptionsItemSelected sends only the
     * remove_bookmark and restore_messages ids.
     */
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()
    override val menuReadyIntent: Subject<Unit> = PublishSubject.create()
    /**
     * Lazy because messageAdapter is a lateinit injected field, so it can only be read after
     * CommonUtils.injectActivity has run.
     */
    override val conversationClicks: Subject<Message> by lazy { messageAdapter.clicks }
    override val selectionChanges: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }
    override val backClicked: Subject<Unit> = PublishSubject.create()
    /**
     * This returns the same adapter subject as selectionChanges, so subscribers to either stream
     * get the same lists of selected ids.
     */
    override val messagesSelectedIntent: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    private var messages: RecyclerView? = null
    private var empty: TextSMSTextView? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so viewModelFactory is injected before first use; ViewModelProvider hands back the
     * existing instance for this activity when there is one.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RecoveryViewModel::class.java)
    }
    private var imgBackIcon: ImageView? = null
    private var adView: AdView? = null
    /**
     * Works out the ad width in dp from the window width in pixels, using the window bounds on API
     * 30 and up and display metrics on older versions; for example 1080 px at density 2.625 gives
     * 411.43, truncated to 411.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = resources.displayMetrics
        val adWidthPixels = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Empties the container before adding a new AdView so banners never stack, and keeps a
     * reference so onDestroy can release it.
     */
    private fun loadBanner() {
        // Create a new ad view.
        val adView = AdView(this)
        adView.adUnitId = AppState.bannerAdUnitId
        adView.adSize = getAdSize()
        this.adView = adView
        findViewById<FrameLayout>(R.id.adViewContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.adViewContainer).addView(adView)

        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        // A failed load hides the whole banner area, a successful load hides only the progress
        // placeholder, and a click sets the shared AdState.isAdClicked flag.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                findViewById<RelativeLayout>(R.id.banner).visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                findViewById<LinearLayout>(R.id.progress).visibility = View.GONE
            }
        }
    }

    override fun clearSelection() {
        messageAdapter.clearSelection()
    }

    /**
     * While any messages are selected, Back only clears the selection; super is called only when
     * nothing is selected, which is why the lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (messageAdapter.selection.isNotEmpty()) {
            clearSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and before any lazy member is read, because those read
        // lateinit fields that this call fills in.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recovery_messages_activity)

        AppUtils.logFirebaseEvent("recoveryactivity","oncreate")
        title = getString(R.string.recovery_messages_title)

        viewModel.bindView(this)

        imgBackIcon = findViewById(R.id.imgBackIcon)
        imgBackIcon?.let { CommonUtils.setVisible(it,true) }
       imgBackIcon?.setOnClickListener { onBackPressed() }

        val window = window
        // Both preferences use the string form of 1010101 as their key; when a key is missing, the
        // defaults are passed to loadBackground unchanged.
        val backgroundPreferences = getSharedPreferences("preference_background", 0)
        val codeBackground = backgroundPreferences.getString(1010101.toString(), "")!!
        val background = if (codeBackground == "") backgroundPreferences.getString(1010101.toString(), "") else codeBackground

        val statusPreferences = getSharedPreferences("preference_status_code", 0)
        val codeStatus = statusPreferences.getInt(1010101.toString(), 0)
        val statusCode = if (codeStatus == 0) statusPreferences.getInt(1010101.toString(), 0) else codeStatus

        AppUtils.loadBackground(this, window, background, statusCode,findViewById(R.id.imgBackground))

        empty = findViewById(R.id.empty)
        messages = findViewById(R.id.messages)
        // The adapter gets the empty-state view before it is attached to the RecyclerView.
        messageAdapter.emptyView = empty
        messages?.adapter = messageAdapter
        //handle Ad
       val banner=findViewById<RelativeLayout>(R.id.banner)
        // The banner starts out visible and is hidden in every case where no load is tried: no
        // internet, a premium user, or an empty ad unit id. If a load starts, the banner stays
        // visible until the listener reports a failure.
        banner.visibility= View.VISIBLE
        // check for internet connection
        if (AppUtils.isInternetAvailable(this)) {
            if (!AppState.isPremium) {
                if (AppState.bannerAdUnitId.isNotEmpty()){
                    loadBanner()
                }else{
                    val banner=findViewById<RelativeLayout>(R.id.banner)
                    banner.visibility= View.GONE
                }

            }else{
                val banner=findViewById<RelativeLayout>(R.id.banner)
                banner.visibility= View.GONE
            }
        } else {
            val banner=findViewById<RelativeLayout>(R.id.banner)
            banner.visibility= View.GONE
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bookmark_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delete (remove_bookmark) and restore are forwarded. Every item returns true, so other
        // items are consumed without action.
        if(item.itemId == R.id.remove_bookmark || item.itemId == R.id.restore_messages){
            optionsItemIntent.onNext(item.itemId)
            title = getString(R.string.recovery_messages_title)

        }
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The AdView is released and the reference cleared before super.onDestroy, so the view is not
     * kept after the activity is gone.
     */
    override fun onDestroy() {
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    /**
     * When the data is empty, the empty view is shown and both action items are hidden. Otherwise
     * the action items are shown only while something is selected, and the title shows the count,
     * so selected = 3 gives title_selected formatted with 3 and both items visible.
     */
    override fun render(state: RecoveryMessagesState) {
        if(state.data?.isEmpty()!!) {
            empty?.visibility = View.VISIBLE
            messageAdapter.updateData(state.data)
            title = getString(R.string.recovery_messages_title)
            // The safe calls skip the update when the toolbar or its menu is not there yet, for
            // example before the options menu has been inflated.
            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.remove_bookmark)?.isVisible = false
            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.restore_messages)?.isVisible = false

        }else {
            empty?.visibility = View.GONE
            messageAdapter.updateData(state.data)
            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.remove_bookmark)?.isVisible = (state.selected > 0)
            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.restore_messages)?.isVisible = (state.selected > 0)
            title = when (state.selected) {
                0 -> getString(R.string.recovery_messages_title)
                else -> getString(R.string.title_selected, state.selected)
            }

            when (state.selected) {
                0 -> {

                }
            }
        }
    }

    /**
     * count drives both the plural choice and the number shown in the message. Confirming sends
     * the same id list on confirmDeleteIntent, and Cancel just closes the dialog.
     */
    override fun showDeleteDialog(conversations: List<Long>) {
        val count = conversations.size

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.dialog_title_delete)
                .setMessage(resources.getQuantityString(R.plurals.dialog_message_delete, count, count))
                .setPositiveButton(R.string.button_delete) { _, _ -> confirmDeleteIntent.onNext(conversations) }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
                .apply {
                    // getButton returns the buttons only once the dialog has been shown, so the
                    // colours are set after show().
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                }
    }
}
