/*
 * Shows a paywall of four subscription plans, loads their prices from Google Play Billing, and
 * turns a completed purchase into premium state. onCreate finds the views, builds and connects
 * billingClient, and highlights the one-year plan by default. The product details response fills
 * productDetailsMap, and loadPrice reads each plan's price from it into the matching text view.
 * onPurchasesUpdated consumes each new purchase and, once that consume succeeds, sets AppState
 * premium and clears the ad unit ids. Back navigation then depends on isFromMain and premium
 * state, possibly going through an interstitial ad.
 */
package com.soltetix.chating.textmessenger.sms.billing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.AdState
import app.billing.subscription.SubscriptionClickListener
import app.billing.subscription.SubscriptionLoadingDialog
import app.billing.subscription.SubscriptionProgressDialog
import app.core.AdDismissCallback
import app.core.AdLoadCallback
import app.core.AppState
import app.core.BaseActivity
import app.util2.AppUtils
import extensions.setVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ui.BillingSetupListener

/**
 * The class-wide deprecation suppression covers the systemUiVisibility flags used below API 30 and
 * the onBackPressed override.
 */
@Suppress("DEPRECATION")
class SubscriptionActivity : BaseActivity(), PurchasesUpdatedListener,
    ProductDetailsResponseListener {
    /**
     * Views stay null until onCreate assigns them, and most uses go through ?. so a missing view
     * is skipped; the price views are the exception, dereferenced with !! in
     * onProductDetailsResponse.
     */
    private var buyButton: MaterialButton? = null
    private var restoreButton: MaterialButton? = null

    private var oneMonthCard: MaterialCardView? = null
    private var threeMonthCard: MaterialCardView? = null
    private var sixMonthCard: MaterialCardView? = null
    private var oneYearCard: MaterialCardView? = null

    private var logoImage: ImageView? = null
    private var termsText: TextView? = null
    /**
     * Read from the "isFrom" intent extra, defaulting to false; it picks the back-press path and
     * which dialog follows a purchase.
     */
    @JvmField var isFromMain=false
    private var oneMonthPrice: TextView? = null
    private var threeMonthPrice: TextView? = null
    private var sixMonthPrice: TextView? = null
    private var oneYearPrice: TextView? = null

    /**
     * Public JvmFields so classes outside this one can reach the badge views; they are assigned
     * only in onCreate.
     */
    @JvmField var badgeOne: TextView? = null
    @JvmField var badgeTwo: TextView? = null
    @JvmField var badgeThree: TextView? = null

    /**
     * Built in onCreate before startConnection; touching it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    private var isPremiumChecked = false
    private var isBillingReady = false

    private var isAdShown = false
    /**
     * Null until an ad is stored here; showInterstitial shows it when present and otherwise
     * finishes directly.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Set to true before the load call in onCreate so this instance requests at most one
     * interstitial.
     */
    @JvmField var adRequested = false
    /**
     * Holds one of the PRODUCT_IDS strings; the default "one_year" matches the selectOneYear call
     * in onCreate.
     */
    var selectedProduct = "one_year"

    /**
     * The chosen card gets a colorPrimary background and black stroke, and the other three get
     * secondaryColor and a white stroke; the four select methods differ only in which card is
     * chosen and which id is stored.
     */
    fun selectOneMonth() {
        selectedProduct = "one_month"

        oneMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        threeMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        sixMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        oneYearCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))


        oneMonthCard?.strokeColor =resources.getColor(R.color.black,null)
        threeMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        sixMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        oneYearCard?.strokeColor =resources.getColor(R.color.white,null)
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    /**
     * Same styling as selectOneMonth with the one-year card chosen; onCreate calls it so the
     * screen opens with this plan highlighted.
     */
    fun selectOneYear() {
        selectedProduct = "one_year"
        oneMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        threeMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        sixMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        oneYearCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))

        oneMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        threeMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        sixMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        oneYearCard?.strokeColor =resources.getColor(R.color.black,null)

        CoroutineScope(Dispatchers.IO).launch {
        }
    }
    /**
     * Stores "six_month" and styles the six-month card as the chosen one.
     */
    fun selectSixMonth() {
        selectedProduct = "six_month"

        oneMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        threeMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        sixMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        oneYearCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))


        oneMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        threeMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        sixMonthCard?.strokeColor =resources.getColor(R.color.black,null)
        oneYearCard?.strokeColor =resources.getColor(R.color.white,null)

        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    /**
     * Stores "three_month" and styles the three-month card as the chosen one.
     */
    fun selectThreeMonth() {
        selectedProduct = "three_month"

        oneMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        threeMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        sixMonthCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))
        oneYearCard?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondaryColor))


        oneMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        threeMonthCard?.strokeColor =resources.getColor(R.color.black,null)
        sixMonthCard?.strokeColor =resources.getColor(R.color.white,null)
        oneYearCard?.strokeColor =resources.getColor(R.color.white,null)
        CoroutineScope(Dispatchers.IO).launch {
        }
    }



    private var productIds: MutableList<String> = ArrayList()

    companion object {
        // These are the same four strings the select methods store and onProductDetailsResponse
        // passes to loadPrice; JvmField exposes the list as a static field to Java callers.
        @JvmField
        val PRODUCT_IDS = listOf(
            "one_month",
            "three_month",
            "six_month",
            "one_year"
        )
    }

    /**
     * Keyed by productId and replaced as a whole on each successful details response;
     * onProductDetailsLoaded is the read-only view of it.
     */
    private val productDetailsMap = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val onProductDetailsLoaded = productDetailsMap.asStateFlow()

    /** The subscriptions the purchase query reports; only that query writes it. */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    // Set by the purchase query for each plan it reports, and shown as that plan selected.
    @JvmField var oneMonthPurchased = false
    @JvmField var threeMonthPurchased = false
    @JvmField var sixMonthPurchased = false
    @JvmField var oneYearPurchased = false

    /**
     * Each handler reuses its select method, so a purchased plan is shown exactly like a tapped
     * one.
     */
    fun onOneMonthPurchased() = selectOneMonth()
    fun onThreeMonthPurchased() = selectThreeMonth()
    fun onSixMonthPurchased() = selectSixMonth()
    fun onOneYearPurchased() = selectOneYear()

    // Whether the badge views show, for the deferred visibility jobs of app.billing.subscription.
    @JvmField var primaryTextEnabled = false
    @JvmField var secondaryTextEnabled = false
    @JvmField var tertiaryTextEnabled = false
    @JvmField var hintVisible = false

    private val productList = MutableStateFlow<List<ProductDetails>>(emptyList())
    val onProductListLoaded = productList.asStateFlow()

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // An error code or an empty list leaves the previous map and the price texts untouched.
        // For example, a list holding only one_month and one_year gives a two-entry map, so the
        // three- and six-month views show "N/A".
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
            val detailsMap: Map<String, ProductDetails> =
                productDetailsList.associateBy { it.productId }
            productDetailsMap.value = detailsMap
            // Update your UI using the detailsMap
            loadPrice(oneMonthPrice!!, "one_month")
            loadPrice(threeMonthPrice!!, "three_month")
            loadPrice(sixMonthPrice!!, "six_month")
            loadPrice(oneYearPrice!!, "one_year")
        }
    }

    // Shows the price of a product in the given view
    private fun loadPrice(textView: TextView, productId: String) {
// Ensure price fetching happens off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val productDetailList = productDetailsMap.value
            val updateData = withContext(Dispatchers.Default) {
                productDetailList[productId]?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            }
            // Update UI on the main thread
            withContext(Dispatchers.Main) {
                // Runs on Main because view text must be set on the UI thread.
                textView.text = if (updateData.isNullOrEmpty()) "N/A" else updateData
            }
        }
    }


    /**
     * The dismiss callback is attached before show() so it receives the ad's full-screen events.
     * With no ad loaded, it clears AdState.isAdShowing and finishes at once, so leaving never
     * waits on an ad.
     */
    fun showInterstitial() {
        val ad = interstitialAd
        if (ad != null) {

            ad.fullScreenContentCallback = AdDismissCallback(this, 1)
            ad.show(this)
        } else {
            AdState.isAdShowing=false
            finish()
        }
    }

    /**
     * setContentView must come first or every findViewById below returns null. The views are found
     * before the billing connection starts, so the price views are set before a details response
     * is handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        isFromMain=intent.getBooleanExtra("isFrom",false)
        // Initialize views
        buyButton = findViewById(R.id.btnBuyPlan)
        restoreButton = findViewById(R.id.btnRestore)

        oneMonthCard = findViewById(R.id.cardOneMonth)
        threeMonthCard = findViewById(R.id.cardThreeMonth)
        sixMonthCard = findViewById(R.id.cardSixMonth)
        oneYearCard = findViewById(R.id.cardOneYear)

        logoImage = findViewById(R.id.cardLogo)
        termsText = findViewById(R.id.txtTerms)

        oneMonthPrice = findViewById(R.id.txtOneMonthPrice)
        threeMonthPrice = findViewById(R.id.txtThreeMonthPrice)
        sixMonthPrice = findViewById(R.id.txtSixMonthPrice)
        oneYearPrice = findViewById(R.id.txtOneYearPrice)

        val textBestValue: TextView? = findViewById(R.id.textBestValue1)
        badgeOne = findViewById(R.id.txtBadgeOneYear)
        badgeTwo = findViewById(R.id.txtBadgeSixMonth)
        badgeThree = findViewById(R.id.txtBadgeThreeMonth)

        // setListener(this) routes purchase results to onPurchasesUpdated; enablePendingPurchases
        // is given the one-time-products option.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener(this)
            .build()

        // Connecting is asynchronous, and results come back through the BillingSetupListener built
        // with this activity and 2.
        billingClient.startConnection(BillingSetupListener(this, 2))


        selectOneYear()

        // Premium users get no buy button; everyone else sees it with the continue_with label.
        if (AppState.isPremium) {
            buyButton?.setVisible(false)
        } else {
            buyButton?.text = resources.getString(R.string.continue_with)
        }
        // All eight clickable views share the SubscriptionClickListener type and are told apart by
        // the integer passed in, 0 through 7.
        oneMonthCard?.setOnClickListener(SubscriptionClickListener(this, 0))
        threeMonthCard?.setOnClickListener(SubscriptionClickListener(this, 1))
        sixMonthCard?.setOnClickListener(SubscriptionClickListener(this, 2))
        oneYearCard?.setOnClickListener(SubscriptionClickListener(this, 3))


        restoreButton?.setOnClickListener(SubscriptionClickListener(this, 5))

        buyButton?. setOnClickListener(SubscriptionClickListener(this, 4))

        logoImage?.setOnClickListener(SubscriptionClickListener(this, 6))
        termsText?. setOnClickListener(SubscriptionClickListener(this, 7))

        // An ad is requested only with internet access, for non-premium users, and when none has
        // been requested or is already held.
        if (AppUtils.isInternetAvailable(this) && !AppState.isPremium && !adRequested && interstitialAd == null) {
            adRequested = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, AppState.interstitialAdUnitId, adRequest, AdLoadCallback(this, 1))
        }
    }

    /**
     * Results that are not OK, null or empty lists, and purchases that are already acknowledged
     * are all ignored. Every other purchase is parsed from its originalJson, with purchaseState
     * defaulting to 1 when the field is absent.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isNullOrEmpty()) {

                for (purchase in purchases) {
                    if (purchase != null) {
                        if (!purchase.isAcknowledged) {
                            val json = JSONObject(purchase.originalJson)
                            val purchaseState = json.optInt("purchaseState", 1)

                            if (purchaseState == 4) {
                            }
                            else{
                                // The token is taken from the "token" field, with "purchaseToken"
                                // as the fallback value.
                                val token: String? =
                                    json.optString("token", json.optString("purchaseToken"))
                                if (token == null) {
                                    throw IllegalArgumentException("Purchase token must be set")
                                } else {
                                    // Premium is granted only inside the consume callback, so a
                                    // failed consume leaves AppState unchanged.
                                    billingClient.consumeAsync(
                                        ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                                        ConsumeResponseListener { consumeResult, _ ->
                                            // A completed purchase makes the app premium: no ad
                                            // unit ids, then the app restarts (or, opened from
                                            // main, the main screen opens).
                                            if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                AppState.isPremium = true
                                                AppState.interstitialAdUnitId = ""
                                                AppState.nativeAdUnitId = ""
                                                AppState.bannerAdUnitId = ""
                                                AppState.appOpenAdUnitId = ""
                                                // If the screen was not opened from main, the
                                                // loading dialog runs; otherwise the isLanguageDone
                                                // flag is stored first and then the progress dialog
                                                // runs.
                                                if (!isFromMain) {
                                                    CoroutineScope(Dispatchers.Main).launch { SubscriptionLoadingDialog(this@SubscriptionActivity).execute() }
                                                } else {
                                                    AppUtils.setPreferenceFlag(this@SubscriptionActivity, "isLanguageDone")
                                                    CoroutineScope(Dispatchers.Main).launch { SubscriptionProgressDialog(this@SubscriptionActivity).execute() }
                                                }
                                            }
                                        }
                                    )


                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Hiding the navigation bar on every resume restores it after the user leaves and comes back.
     * From API 30 the insets controller lets a swipe show the bars briefly; older versions use the
     * sticky immersive flags for the same effect.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= 30) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

    }


    /**
     * Opened from main, it starts MainActivity and finishes. Otherwise non-premium users go
     * through showInterstitial, which finishes at once when no ad is loaded. Premium users get the
     * dispatcher's default back handling.
     */
    override fun onBackPressed() {
        if (isFromMain){
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
        else{
            if (!AppState.isPremium) {
                showInterstitial()
            }

            else{
                onBackPressedDispatcher.onBackPressed()
            }
        }

    }


}
