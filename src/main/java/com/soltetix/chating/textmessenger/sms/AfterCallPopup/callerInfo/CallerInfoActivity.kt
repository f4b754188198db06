/*
 * Shows details of a call after it ends. The number, call type and duration arrive as intent
 * extras, and the number is looked up among contacts to show a photo, a thumbnail or initials.
 * onCreate sets up the status bar and starts a Play Billing connection only when a network is
 * active; offline, the premium banner is hidden instead. It then stores itself in the static
 * instance and calls bindViews before setupUi, because setupUi relies on the views and fields that
 * bindViews fills. Purchase updates reach updatePremiumState. A non-empty list hides the banner
 * and sets AppState.isPremium, while an empty one clears the flag and runs a CallerInfoLoader.
 * onResume recolours the status bar icons and rebuilds the screen when the first tab is showing.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo

import app.core.AppState
import app.core.BaseActivity
import app.popup.ContactUtils
import app.util2.AppUtils
import databinding.UnifiedAdBinding
import ui.BillingSetupListener
import ui.CallerInfoClickListener
import ui.CallerInfoLoader
import ui.ToolsPagerAdapter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Contact
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler.PhoneStateReceiver
import java.util.Locale
import java.util.Objects

class CallerInfoActivity : BaseActivity(), PurchasesUpdatedListener {
    lateinit var backButton: ImageView
    lateinit var durationText: TextView
    lateinit var callTypeText: TextView
    lateinit var callTypeIcon: ImageView
    var initialized = false

    lateinit var contactAvatar: ShapeableImageView
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var contactPhoto: ImageView
    lateinit var noContactIcon: ImageView
    lateinit var detailsText: TextView
    lateinit var initialsText: TextView

    /**
     * Raw "duration" extra. It may be null or the text "null", and setupUi shows both as 00:00.
     */
    var duration: String? = null
    lateinit var actionLayout: RelativeLayout
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
    }

    /**
     * Needs bindViews to have run first, because it reads the bound views and the mobileNumber,
     * callType and duration fields.
     */
    fun setupUi() {
        backButton.setOnClickListener(CallerInfoClickListener(this, 0))
        val mobile_number = mobileNumber
        val nativeAd1 = ContactUtils.nativeAd
        // A blank number, or the literal "null" produced by a missing extra, skips the contact
        // lookup. The avatar views then stay as laid out, and contactName and contactId keep their
        // current values.
        if (mobile_number == null || mobile_number.trim() == "null" || mobile_number.trim()
                .length <= 0
        ) {
            // The mobile number string is null or empty or does not have any characters after removing whitespace. Do nothing
        } else {
            val contact: Contact
            // With no matching contact, only the generic no-contact icon is shown.
            if (ContactUtils.findContactByPhone(this, mobileNumber) == null) {
                noContactIcon.visibility = View.VISIBLE
                initialsText.visibility = View.GONE
                contactPhoto.visibility = View.GONE
                detailsText.visibility = View.GONE
            } else {
                contact = ContactUtils.findContactByPhone(this, mobileNumber)
                // Stored in fields so the pager adapter below receives the contact's name and id.
                contactName = contact.displayName
                contactId = contact.id.toString()
                noContactIcon.visibility = View.GONE
                detailsText.visibility = View.GONE
                contactPhoto.visibility = View.GONE
                // Picture sources are tried in order: the full image URI, then the thumbnail URI,
                // then initials built from the name.
                if (contact.imageUri == null || contact.imageUri.length == 0) {
                    if (contact.imageThumbUri == null || contact.imageThumbUri.length == 0) {
                        initialsText.visibility = View.VISIBLE
                        contactPhoto.visibility = View.GONE
                        // Initials of up to the first two words of the name
                        val displayName = contact.displayName
                        val initials: String
                        // A single-word name uses its first character as it stands, with no
                        // uppercasing, so "anna" gives "a".
                        if (!displayName.contains(" ")) {
                            initials = displayName[0].toString()
                        } else {
                            // Trailing empty pieces are dropped, and at most the first two pieces
                            // are used. For "mary ann lee" the parts are [mary, ann, lee], the
                            // count is 2, the letters are "ma", and the result is "MA". For "a  b"
                            // the parts are [a, "", b], the empty second piece is skipped, and the
                            // result is "A".
                            val parts = displayName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            val count = if (parts.size > 2) 2 else parts.size
                            var letters = ""
                            // Parts can be empty when the name is only spaces. For example, " "
                            // splits to ["", ""], and both pieces are dropped.
                            if (parts.isEmpty()) {
                                initials = ""
                            } else {
                                for (index in 0 until count) {
                                    if (parts[index].isNotEmpty()) {
                                        letters += parts[index][0]
                                    }
                                }
                                initials = letters.uppercase(Locale.getDefault())
                            }
                        }
                        initialsText.text = initials
                    } else {
                        contactPhoto.visibility = View.VISIBLE
                        initialsText.visibility = View.GONE
                        Glide.with(this).load(contact.imageThumbUri)
                            .into(contactPhoto)
                    }
                } else {
                    contactPhoto.visibility = View.VISIBLE
                    initialsText.visibility = View.GONE
                    Glide.with(this).load(contact.imageUri)
                        .into(contactPhoto)
                }
            }
        }
        // The adapter receives the number through its preferences field, this activity, and the
        // contact name and id before it is attached to the pager.
        val pagerAdapter = ToolsPagerAdapter(this)
        pagerAdapter.preferences = mobileNumber
        pagerAdapter.fragmentManager = this
        val name = contactName
        val s = contactId
        pagerAdapter.title = name
        pagerAdapter.number = s
        viewPager!!.adapter = pagerAdapter
        // Tab titles come from string resources for positions 0 to 3; any other position gets no
        // text.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    val string = getString(2131952235)
                    tab.text = string
                }

                1 -> {
                    val string = getString(2131952534)
                    tab.text = string
                }

                2 -> {
                    val string = getString(2131952226)
                    tab.text = string
                }

                3 -> {
                    val string = getString(2131952298)
                    tab.text = string
                }
            }
        }.attach()
        // Queues CallerInfoLoader mode 1 on the pager's message queue, so it runs after this setup
        // has returned.
        viewPager!!.post(CallerInfoLoader(this, 1))
        contactAvatar.setOnClickListener(CallerInfoClickListener(this, 1))
        actionLayout.setOnClickListener(CallerInfoClickListener(this, 2))
        // Exact string matches only. An unmatched type, including "null" from a missing extra,
        // leaves the text and icon unchanged.
        if (callType == "Incoming") {
            callTypeText.text = getString(2131952015)
            callTypeIcon.setImageResource(2131230970)
        } else if (callType == "Outgoing") {
            callTypeText.text = getString(2131952241)
            callTypeIcon.setImageResource(2131230968)
        } else if (callType == "Missed Call") {
            callTypeText.text = getString(2131952144)
            callTypeIcon.setImageResource(2131230969)
        } else if (callType == "Ongoing") {
            callTypeText.text = resources.getString(2131952239)
            callTypeIcon.setImageResource(2131230968)
        }
        // Covers both a missing extra and the literal text "null".
        if (duration == null || duration.equals("null")) {
            durationText.text = "00:00"
        } else {
            durationText!!.text = duration
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference only if it still points here, so a newer screen registered
        // by a later onCreate is not wiped.
        if (instance === this) instance = null
        finish()
    }


    lateinit var prefs: SharedPreferences


    /**
     * Empty until bindViews copies the extra in.
     */
    var mobileNumber: String = ""
    var callType: String = ""
    var contactName = ""
    var contactId = ""

    lateinit var billingClient: BillingClient

    companion object {
        /**
         * Static handle to the live screen. It is set in onCreate and cleared in onDestroy.
         */
        @JvmField
        var instance: CallerInfoActivity? = null

        @JvmStatic
        fun populateNativeAd(
            activity: CallerInfoActivity,
            nativeAd: NativeAd,
            adView: UnifiedAdBinding
        ) {
            val nativeAdView: NativeAdView = adView.root
            nativeAdView.setMediaView(adView.adMedia as MediaView)
            nativeAdView.setHeadlineView(adView.adHeadline as TextView)
            nativeAdView.setBodyView(adView.adBody as TextView)
            nativeAdView.setCallToActionView(adView.adCallToAction as Button)
            nativeAdView.setIconView(adView.adAppIcon as ImageView)
            nativeAdView.setAdvertiserView(adView.adAdvertiser as TextView)

            (adView.adHeadline as TextView).text = nativeAd.headline

            if (nativeAd.body == null) {
                (adView.adBody as TextView).visibility = View.INVISIBLE
            } else {
                (adView.adBody as TextView).visibility = View.VISIBLE
                (adView.adBody as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                (adView.adCallToAction as Button).visibility = View.INVISIBLE
            } else {
                (adView.adCallToAction as Button).visibility = View.VISIBLE
                (adView.adCallToAction as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                (adView.adAppIcon as ImageView).visibility = View.GONE
            } else {
                (adView.adAppIcon as ImageView).visibility = View.VISIBLE
                (adView.adAppIcon as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            }
            if (nativeAd.advertiser == null) {
                (adView.adAdvertiser as TextView).visibility = View.INVISIBLE
            } else {
                (adView.adAdvertiser as TextView).visibility = View.VISIBLE
                (adView.adAdvertiser as TextView).text = nativeAd.advertiser
            }
            // Called after the asset views are registered and filled, so the ad view is bound to
            // them.
            nativeAdView.setNativeAd(nativeAd)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caller_info)
        AppUtils.logFirebaseEvent("CallerInfoActivity", "onCreate")
        val window = window

        // The status bar colour set below only takes effect with translucent status cleared and
        // system bar backgrounds enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(this, 2131100667)

        val layout: RelativeLayout = findViewById(R.id.premiumBannerLayout)

        val nativeAdLayout: FrameLayout = findViewById(R.id.customNativeAd)
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no network, which counts as offline.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            // Offline, billingClient stays uninitialized and no purchase callbacks arrive.
            billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            billingClient.startConnection(BillingSetupListener(this, 0))

        } else {
            layout.visibility = View.GONE
        }

        val actionBar = actionBar
        actionBar?.hide()
        // Resets the receiver's static call-ended flag each time this screen is created.
        PhoneStateReceiver.isCallEnded = false

        instance = this
        prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        bindViews()
        // bindViews must come first because setupUi reads the views and extras it fills.
        setupUi()
    }

    /**
     * Any non-empty list counts as premium, whatever the products or purchase states are.
     */
    fun updatePremiumState(purchases: List<Purchase?>) {

        if (purchases.isNotEmpty()) {
            val premiumBanner: RelativeLayout = findViewById<RelativeLayout>(R.id.premiumBannerLayout)
            premiumBanner.visibility = View.GONE
            AppState.isPremium = true
        } else {
            AppState.isPremium = false
            Objects.toString(ContactUtils.nativeAd)
            // Runs CallerInfoLoader mode 2 on the UI thread.
            runOnUiThread(CallerInfoLoader(this, 2))
        }
    }

    /**
     * Looks up all views and reloads the call extras. onResume can call it again.
     */
    fun bindViews() {

        backButton = findViewById(R.id.back_to_last_page)
        durationText = findViewById<TextView>(R.id.contact_duration)
        callTypeText = findViewById<TextView>(R.id.contact_call_status)
        callTypeIcon = findViewById<ImageView>(R.id.contact_call_status_image)
        contactPhoto = findViewById<ImageView>(R.id.contact_profile_image)
        noContactIcon = findViewById<ImageView>(R.id.no_contact_icon)
        detailsText = findViewById<TextView>(R.id.contact_call_details)
        initialsText = findViewById<TextView>(R.id.contact_profile_initials)
        contactAvatar = findViewById<ShapeableImageView>(R.id.contact_avatar)
        actionLayout = findViewById<RelativeLayout>(R.id.mobile_no_layout)

        viewPager = findViewById<ViewPager2>(R.id.viewPager)
        tabLayout = findViewById<TabLayout>(R.id.tabs)

        // Read the call details from the intent
        if (getIntent() != null) {
            val intent = getIntent()
            // toString on a missing extra yields the text "null", which is why later checks
            // compare against "null".
            this.mobileNumber = intent.getStringExtra("mobile_number").toString()

            duration = intent.getStringExtra("duration")

            if (mobileNumber.equals("null") || mobileNumber.isEmpty()) {
                // With no usable number, schedules CallerInfoLoader mode 0 one second later on
                // this thread's looper.
                Handler().postDelayed(CallerInfoLoader(this, 0), 1000)
            }
            // Also becomes "null" when the extra is missing, which matches no branch in setupUi.
            this.callType = getIntent().getStringExtra("CallType").toString()
            if (!initialized) {
                try {
                    initialized = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Response code 0 is BillingResponseCode.OK. Other codes and a null list are ignored.
        if (billingResult.responseCode == 0 && purchases != null) {
            // Update the premium state from the purchased products.
            updatePremiumState(purchases)
        }
    }

    override fun onResume() {
        super.onResume()

        // Get color from resource
        val color = getColor(2131100667)

        window.statusBarColor = color

        // Set system bar icon color based on background color
        val luma = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
        // Backgrounds at or above 149 count as light.
        val isLightBackground = luma >= 149 && color != Color.BLACK
        if (isLightBackground) {
            // Light background, set dark icons
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Dark background, set light icons
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // Rebuilds the screen only while the first tab is current, so returning to another tab
        // keeps its state. On first start onResume follows onCreate, so bindViews and setupUi run
        // twice.
        if (viewPager!=null){
            if (viewPager.currentItem==0){
                bindViews()
                setupUi()
            }
        }



    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
