/*
 * Shows a list of messages through an injected PrivateChatAdapter, with a view model that pushes
 * PrivateChatState into render and receives user actions through the Subject streams this activity
 * exposes. onCreate must inject dependencies before anything touches the adapter or the lazily
 * built view model. It then binds the view, reads a stored code that decides whether the
 * add_private item shows, and applies a stored background. The delete, copy and allow_privacy
 * items appear only while messages are selected, and choosing one emits its id and then clears the
 * selection. A banner ad loads only when the device is online, the user is not premium and a unit
 * id is set.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.ads.AdState
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils.Companion.injectActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import extensions.setVisible
import javax.inject.Inject

class PrivateChatActivity : BaseActivity(), PrivateChatView {

    @Inject
    lateinit var messageAdapter: PrivateChatAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var imgBackIcon: ImageView? = null
    private var addPrivate: FloatingActionButton? = null
    private var messages: RecyclerView? = null
    private var empty: TextSMSTextView? = null
    var optionItem: Menu? = null
    private var adView: AdView? = null

    /**
     * Built on first access, so viewModelFactory must already be injected; onCreate runs
     * injectActivity before bindView for this reason.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[PrivateChatViewModel::class.java]
    }

    /**
     * Stays empty until onCreate reads it, and while it is empty onCreateOptionsMenu hides the
     * add_private item.
     */
    private var code = ""

    /**
     * These subjects are the streams the view model can observe after bindView; a PublishSubject
     * delivers only to observers that are subscribed when a value is emitted.
     */
    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create<Intent>()
    override val optionsItemIntent: Subject<Int> = PublishSubject.create<Int>()
    override val menuReadyIntent: Subject<Unit> = PublishSubject.create<Unit>()
    /**
     * Both selection streams return the adapter's own subject, so they carry the same lists of
     * selected ids, and lazy defers the lookup until after injection.
     */
    override val selectionChanges: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }
    override val backClicked: Subject<Unit> = PublishSubject.create<Unit>()

    override val messagesSelectedIntent: Subject<List<Long>> by lazy { messageAdapter.selectionChanges }

    /**
     * Converts the width in pixels to density-independent units for an adaptive banner; for
     * example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.
        val display = resources.displayMetrics
        var adWidthPixels = display.widthPixels
        // On API 30 and above, the current window bounds replace the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            adWidthPixels = windowMetrics.bounds.width()
        }

        val adWidth = (adWidthPixels / display.density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Clears banner_container before adding a fresh AdView, so repeated calls keep at most one
     * banner in it.
     */
    private fun loadBanner() {
        // Create a new ad view.
        adView = AdView(this)
        adView?.adUnitId = AppState.bannerAdUnitId
        adView?.setAdSize(getAdSize())
        findViewById<FrameLayout>(R.id.banner_container).removeAllViews()
        findViewById<FrameLayout>(R.id.banner_container).addView(adView)

        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView?.loadAd(adRequest)

        // A failed load hides the whole ad layout, a successful load hides only the loading
        // indicator, and a click sets the shared AdState flag.
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked()
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError)
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded()
                findViewById<LinearLayout>(R.id.LoadingIndicator).visibility = View.GONE
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back first clears an active selection and leaves the screen only when nothing is
        // selected.
        if (messageAdapter.selection.isNotEmpty()) {
            clearSelection()
        } else finish()
    }
    override fun clearSelection() = messageAdapter.clearSelection()

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards a non-null new intent to the view model; a null intent is dropped.
        intent?.let { newIntent -> onNewIntentIntent.onNext(newIntent) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.private_chat_menu, menu)

        optionItem = menu

        // The add_private visibility here uses the code read in onCreate, and render later sets
        // the same item on the toolbar menu.
        if (code.isEmpty()) {
            optionItem?.findItem(R.id.add_private)?.isVisible = false
        } else {
            optionItem?.findItem(R.id.add_private)?.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Re-emits the activity's current launch intent through the same stream that
            // onNewIntent uses.
            R.id.add_private -> onNewIntentIntent.onNext(intent)
            // Each selection action sends its item id to the view model first and then clears the
            // adapter's selection.
            R.id.delete -> {
                optionsItemIntent.onNext(item.itemId)
                clearSelection()
            }
            R.id.copy -> {
                optionsItemIntent.onNext(item.itemId)
                clearSelection()
            }
            R.id.allow_privacy -> {
                optionsItemIntent.onNext(item.itemId)
                clearSelection()
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1100 matches the ConversationActivity launch in onCreate, so the screen is rebuilt after
        // that activity returns, whatever the result code.
        if(requestCode == 1100){
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate and before any access to the adapter or
        // viewModel.
        injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.private_chat_activity)
        AppUtils.logFirebaseEvent("privatechatactivity", "oncreate")
        title = getString(R.string.pv_title_privatemessage)

        viewModel.bindView(this)
        // orEmpty turns a null code into an empty string, which both the menu and render treat as
        // having no code.
        code = AppUtils.getCode(this).orEmpty()
        imgBackIcon = findViewById(R.id.imgBackIcon)
        addPrivate = findViewById(R.id.addPrivate);

        imgBackIcon?.let {
            it.setVisible(true)
        }

        imgBackIcon?.setOnClickListener { onBackPressed() }
        val window = window
        val backgroundPreferences: SharedPreferences =
            getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        // The background image URL and the status colour come from two preference files under the
        // same key, with defaults of an empty string and zero, and both go to
        // AppUtils.loadBackground.
        var glideUrl = backgroundPreferences.getString(1010101L.toString(), "")!!
        if(glideUrl == ""){
            glideUrl = backgroundPreferences.getString(1010101L.toString(), "")!!
        }
        val statusPreferences: SharedPreferences =
            getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
        var colorStatus = statusPreferences.getInt(1010101L.toString(), 0)
        if (colorStatus == 0) {
            colorStatus = statusPreferences.getInt(1010101L.toString(), 0)
        }
        val imageView = findViewById<ImageView>(R.id.iv_backgroup)
        AppUtils.loadBackground(this, window, glideUrl, colorStatus, imageView)
        empty = findViewById(R.id.empty)
        messages = findViewById(R.id.messages)

        // The empty view is given to the adapter and is also toggled directly in render.
        messageAdapter.emptyView = empty
        messages?.adapter = messageAdapter

        // Launched for a result with code 1100, so onActivityResult recreates this screen when it
        // returns.
        addPrivate?.setOnClickListener {
            startActivityForResult(Intent(this, ConversationActivity::class.java), 1100)
        }
        // The ad layout starts visible, and every branch that skips loadBanner hides it; on the
        // loadBanner path it stays visible unless the load fails.
        findViewById<RelativeLayout>(R.id.adLayout).visibility = View.VISIBLE
        if (AppUtils.isInternetAvailable(this)) {
            if (!AppState.isPremium) {
                if (AppState.bannerAdUnitId.isNotEmpty()) {
                    loadBanner()
                } else {
                    findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
                }
            } else {
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
        }
    }

    override fun render(state: PrivateChatState) {
        // With data, the selection count drives the toolbar: for example, selected = 3 shows
        // delete, copy and allow_privacy, hides add_private when a code exists, and puts 3 in the
        // title.
        if (state.data?.isNotEmpty()!!) {
            empty?.visibility = View.GONE
            messageAdapter.updateData(state.data)

            // This local re-reads the code and shadows the field inside this branch only.
            val code = AppUtils.getCode(this).orEmpty()
           val contain1 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.delete)
            contain1?.isVisible = state.selected > 0

            val contain3 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.copy)
            contain3?.isVisible = state.selected > 0

            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.allow_privacy)?.isVisible = state.selected > 0

            if (code.isNotEmpty()) {
                val contain2 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.add_private)
                contain2?.isVisible = state.selected == 0
            }


            // A count of zero restores the plain title, and any other count uses the formatted
            // title with the number.
            title = when (state.selected) {
                0 -> getString(R.string.pv_title_privatemessage)
                else -> getString(R.string.pv_title_privatemessage_selected, state.selected)
            }
        } else {
            // With no data, every selection item is hidden and add_private is shown whenever the
            // field code is non-empty.
            empty?.visibility = View.VISIBLE
            title = getString(R.string.pv_title_privatemessage)

            val contain1 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.delete)
            contain1?.isVisible = false

            val contain3 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.copy)
            contain3?.isVisible = false

            findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.allow_privacy)?.isVisible = false

            if (code.isNotEmpty()) {
                val contain2 = findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.add_private)
                contain2?.isVisible = true
            }
        }
    }
}
