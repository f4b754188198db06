package com.soltetix.chating.textmessenger.sms

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBindings
import app.core.AppState
import app.core.ConsentManager
import app.util2.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import ui.BillingSetupListener
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : AppCompatActivity(), PurchasesUpdatedListener {
    var paused = false

    var isSetupDone = false
    lateinit var billingClient: BillingClient
    val isChecked = AtomicBoolean(false)
    var consentManager: ConsentManager? = null


    companion object {
        const val DEFAULT_FLAG = 0

    }

    fun navigateNext() {
        if (!paused) {
            if (isSetupDone) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, LanguageActivity::class.java).putExtra("isFrom", "splash"))
                finish()
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558440, null, false)
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362325) == null) {
            val resourceName = view.resources.getResourceName(2131362325)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)

        AppUtils.logFirebaseEvent("SplashActivity", "oncreate")


        AppState.launchFlag = false
        isSetupDone = AppUtils.isLanguageDone(this@SplashActivity)



        if (AppUtils.isInternetAvailable(this)) {
            isChecked.set(AppUtils.isInternetAvailable(this))
        } else {
            navigateNext()
        }

        if (AppUtils.isInternetAvailable(this)) {
            // Initialize the billing client
            billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()

            // Start the setup process
            billingClient.startConnection(BillingSetupListener(this, 1))
        }


    }

    override fun onDestroy() {
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: List<Purchase>?) {
        // Handle the purchased products by checking if the response code is 0 (which indicates a successful purchase) and if the purchases list is not null.
        if (p0.responseCode == 0 && p1 != null) {
            // Call the handlePurchases method to process the purchased products.
            handlePurchases(p1)
        }
    }


    override fun onBackPressed() {


    }

    fun handlePurchases(purchases: List<Purchase>) {
        // Check if the list of purchases is not empty.
        if (purchases.isNotEmpty()) {
            // Loop through each purchase in the list.
            for (purchase in purchases) {
                // Check if the purchased product is a yearly subscription.
                if (purchase.isAcknowledged && purchase.products.contains("one_year")) {

                    // Set the app's premium status to true.
                    AppState.isPremium = true

                } else if (purchase.isAcknowledged && purchase.products.contains("one_month")) {
                    AppState.isPremium = true
                } else if (purchase.isAcknowledged && purchase.products.contains("three_month")) {
                    AppState.isPremium = true
                } else if (purchase.isAcknowledged && purchase.products.contains("six_month")) {
                    AppState.isPremium = true
                } else {
                    // If none of the above conditions are met, set the app's premium status to false.
                    AppState.isPremium = false
                }
            }
            navigateNext()
        } else {
            // If the list of purchases is empty, set the app's premium status to false.
            AppState.isPremium = false
            if (AppUtils.isInternetAvailable(this)) {
                navigateNext()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Check if the device's API level is 30 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Get the window's insets controller.
            val controller: WindowInsetsController? = window.insetsController
            if (controller != null) {
                // Hide the navigation bar.
                controller.hide(WindowInsets.Type.navigationBars())

                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Otherwise, use the system UI visibility flags to hide the navigation bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        // Check if the activity was paused before it could navigate.
        if (paused) {
            // If it was, clear the paused flag and navigate to the next activity.
            paused = false
            navigateNext()
        }
    }


}
