/*
 * Asks the user to make this app the default. onCreate binds the views and builds the policy text
 * with two tappable spans. It wires both click listeners to SetAsDefaultLayoutClickListener, and
 * requests an interstitial ad when the device is online and the user is not premium.
 * onActivityResult handles a successful result for request code 42389 or 1222, and any result for
 * request code 100. If an interstitial is loaded, it is shown with AdDismissCallback; otherwise
 * MainActivity is opened with "show" set to true and this screen finishes. Pressing back ends the
 * whole process.
 */
package com.soltetix.chating.textmessenger.sms

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bindings.SetAsDefaultBinding
import app.core.AdDismissCallback
import app.core.AdLoadCallback
import app.core.AppState
import app.core.BaseActivity
import app.core.PolicyLinkSpan
import app.core.SetAsDefaultLayoutClickListener
import app.util2.AppUtils
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import kotlin.system.exitProcess

class SetAsDefaultActivity : BaseActivity() {

    /**
     * Stops onCreate from starting a second interstitial load for this activity instance.
     */
    @JvmField var adRequested = false
    /**
     * Read in onActivityResult, but never assigned in this class. As a public field, it can be set
     * by other code that holds the activity.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    private var adsEnabled = true
    private lateinit var binding: SetAsDefaultBinding
    private var scaleAnimator: ValueAnimator? = null


    public fun getBinding(): SetAsDefaultBinding {
        return this.binding
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // && binds tighter than ||, so each request code is paired with RESULT_OK. Example: code
        // 1222 with RESULT_CANCELED fails this test, and also fails the code-100 test, so nothing
        // happens.
        if (requestCode == 42389 && resultCode == Activity.RESULT_OK || requestCode == 1222 && resultCode == Activity.RESULT_OK) {

            AppUtils.logFirebaseEvent(
                "setasdefaultactivity",
                "default_done"
            )

            if (interstitialAd != null) {
                // The dismiss callback is attached before show() so that it receives the
                // full-screen events for this showing.
                interstitialAd!!.fullScreenContentCallback = AdDismissCallback(this@SetAsDefaultActivity, 0)
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@SetAsDefaultActivity)
                }
            } else {
                startActivity(
                    Intent(
                        this@SetAsDefaultActivity,
                        MainActivity::class.java
                    ).putExtra("show", true)
                )
                finish()
            }
        } else if (requestCode == 100) {

            if (interstitialAd != null) {
                interstitialAd!!.fullScreenContentCallback = AdDismissCallback(this@SetAsDefaultActivity, 0)
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@SetAsDefaultActivity)
                }
            } else {
                startActivity(
                    Intent(
                        this@SetAsDefaultActivity,
                        MainActivity::class.java
                    ).putExtra("show", true)
                )
                finish()
            }

        }
    }

    override fun onBackPressed() {
        // Terminates the whole process with status 0 rather than finishing this activity, so any
        // activity below it is not resumed.
        exitProcess(0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up its views; missingId names the first view that is absent
        val view = layoutInflater.inflate(2131558439, null, false)
        var missingId = 0
        // Ten child views are checked, but only four are kept in SetAsDefaultBinding, together
        // with the root.
        binding = run lookup@{
            missingId = 2131361996
            val setAsDefaultLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup null
            missingId = 2131362051
            val imgBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362331
            ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@lookup null
            missingId = 2131362339
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362872
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup null
            missingId = 2131363120
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363195
            val txtNoThanks = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363201
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363209
            val txtPolicy = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363214
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            SetAsDefaultBinding(view as ConstraintLayout, setAsDefaultLayout, imgBack, txtNoThanks, txtPolicy)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(getBinding().rootLayout)

        AppUtils.logFirebaseEvent(
            "setasdefaultactivity",  "oncreate")

        //UI LOGIC
        val privacyPolicy = getString(R.string.The_common_privacy)
        val spannableString = SpannableString(privacyPolicy)
        val termsClickableSpan = PolicyLinkSpan(this, 1)
        val privacyClickableSpan = PolicyLinkSpan(this, 0)

        // Both phrases must occur in the resource string. Otherwise indexOf gives -1, the span
        // starts at -1, and setSpan rejects it. Example: "Terms of Services" found at index 10
        // gives end 27, since its length is 17.
        val termsStartIndex = privacyPolicy.indexOf("Terms of Services")
        val termsEndIndex = termsStartIndex + "Terms of Services".length
        val privacyStartIndex = privacyPolicy.indexOf("Privacy Policy")
        val privacyEndIndex = privacyStartIndex + "Privacy Policy".length

        // Each phrase gets a PolicyLinkSpan (kind 1 for terms, kind 0 for privacy) and the
        // link_hover colour over the same range.
        spannableString.setSpan(termsClickableSpan, termsStartIndex, termsEndIndex, 0)
        spannableString.setSpan(privacyClickableSpan, privacyStartIndex, privacyEndIndex, 0)

        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.link_hover)), privacyStartIndex, privacyEndIndex, 0)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.link_hover)), termsStartIndex, termsEndIndex, 0)

        getBinding().txtPolicy.text = spannableString
        // Without LinkMovementMethod, taps in the TextView are not passed to the clickable spans
        // in its text.
        getBinding().txtPolicy.movementMethod = LinkMovementMethod.getInstance()

        // This layout is looked up by its ID instead of through the binding. It uses kind 0 of the
        // listener, and the back image uses kind 1.
        findViewById<LinearLayout>(R.id.setAsDefautllayout).setOnClickListener(SetAsDefaultLayoutClickListener(this, 0))

        // Create a ValueAnimator to animate the scaling of the view
        val valueAnimator = ValueAnimator.ofFloat(0.9f, 1.1f)
        valueAnimator.setDuration(1000) // Duration for one complete scaling animation (in milliseconds)

        // Define the behavior of the animation
        valueAnimator.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
        }

        // Set the animator to repeat infinitely
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE) // Repeat indefinitely
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE) // Reverse the animation direction at the end

        // Start the animation
        valueAnimator.start()
        scaleAnimator = valueAnimator

        val backBtn = getBinding().imgBack
        backBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_back))

        val setAsDefaultLayout = getBinding().setAsDefaultLayout
        setAsDefaultLayout.background = ContextCompat.getDrawable(this, R.drawable.set_as_default_app_activity_background)

        val textNoThanks = getBinding().txtNoThanks
        textNoThanks.setTextColor(Color.parseColor("#FFFFFF"))

        val btnBack = getBinding().imgBack
        btnBack.setOnClickListener(SetAsDefaultLayoutClickListener(this, 1))

        //handle ads
        if (AppUtils.isInternetAvailable(this) && !AppState.isPremium) {

            // Loads only when online, not premium, not yet requested and not yet holding an ad.
            // AdLoadCallback receives the activity with kind 0.
            if (!adRequested && interstitialAd == null) {
                adRequested = true
                val request = AdRequest.Builder().build()
                InterstitialAd.load(this, AppState.interstitialAdUnitId, request, AdLoadCallback(this@SetAsDefaultActivity, 0))
            }


        }


    }


    override fun onDestroy() {
        // Cancels the infinitely repeating animator started in onCreate; without this it would
        // keep running after the activity is gone.
        scaleAnimator?.cancel()
        scaleAnimator = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // On API 30 and above, insetsController hides the navigation bars, and a swipe shows them
        // briefly. Older versions use the immersive-sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {

                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {

            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }


    }

    companion object {


        /**
         * Opens the URI with an ACTION_VIEW intent. Any exception from parsing or from
         * startActivity, such as no app being able to handle the link, shows a short toast instead
         * of crashing.
         */
        @JvmStatic
        fun openUrl(activity: SetAsDefaultActivity, string: String) {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(string))
                activity.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(activity, "Default Browser Not Set", Toast.LENGTH_SHORT).show()
            }
        }

        const val DEFAULT_FLAG = 0
    }

}
