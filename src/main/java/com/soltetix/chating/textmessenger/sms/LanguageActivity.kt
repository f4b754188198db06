/*
 * Shows a list of languages, marks one as checked and shows an optional native ad below it.
 * onCreate builds the view binding and fills languageList. It checks the saved language, or
 * English when none is saved, and pushes the list into LanguageAdapter through a DiffUtil pass. It
 * then calls adLoad, which either calls callNative or hides the ad container. The loaded NativeAd
 * lives in nativeAd. It is destroyed whenever a newer ad replaces it and again in onDestroy.
 * Pressing back returns RESULT_CANCELED to the caller.
 */
package com.soltetix.chating.textmessenger.sms

import android.app.Activity
import app.core.AppState
import app.core.BaseActivity
import app.core.LanguageAdapter
import app.core.LanguageClickListener
import app.core.LanguageDiffCallback
import app.core.LanguageHost
import app.core.LanguageItem
import app.popup.NativeAdListener
import app.session.SessionManager
import app.util2.AppUtils
import app.views.LanguageBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import databinding.UnifiedAdBinding

class LanguageActivity : BaseActivity() {


    /**
     * Code of the checked language. It starts as the value AppUtils has stored and becomes "en"
     * when nothing is stored. A stored code that matches no item is kept as is, and no item is
     * checked.
     */
    @JvmField var selectedLanguage : String = ""
    /**
     * The only native ad this activity holds. callNative destroys the previous one before storing
     * a new one, and onDestroy releases the last one.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Rebuilt in onCreate. The item at index 0 must be English, because the empty-selection branch
     * checks index 0 and sets "en".
     */
    @JvmField var languageList = arrayListOf<LanguageItem>()
    private lateinit var binding: LanguageBinding
     lateinit var adapter: LanguageAdapter

    /**
     * binding is lateinit, so any call before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    public fun getBinding(): LanguageBinding {
         return this.binding
    }

    /**
     * Sets a cancelled result with an empty intent before finishing, so a caller that started this
     * activity for a result sees a cancel rather than a choice.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up its views; missingId names the first view that is absent
        val view = layoutInflater.inflate(2131558430, null, false)
        // Set before each lookup, so that when one lookup fails the exception message can name the
        // resource that was missing.
        var missingId = 0
        binding = run lookup@{
            missingId = 2131361883
            val adFrame = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup null
            missingId = 2131361995
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@lookup null
            missingId = 2131362326
            val imgBackIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362426
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup null
            // The inflated root itself is the ConstraintLayout. It is passed to LanguageBinding in
            // both the first and the sixth argument slots.
            val rootLayout = view as ConstraintLayout
            missingId = 2131362906
            val nativeAdContainer = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@lookup null
            missingId = 2131362953
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup null
            missingId = 2131363199
            val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup null
            missingId = 2131363228
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            LanguageBinding(
                rootLayout, adFrame, animationView, imgBackIcon, contentLayout,
                rootLayout, nativeAdContainer, recyclerView, bottomLayout, titleText
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(getBinding().rootLayout)

        AppUtils.logFirebaseEvent("LanguageActivity",  "oncreate")

        // The back icon is hidden only when the "isFrom" extra is exactly "splash". A missing
        // extra (null) or any other value shows it.
        if (intent.getStringExtra("isFrom") == "splash") {
            getBinding().imgBackIcon.visibility = View.GONE
        } else {
            getBinding().imgBackIcon.visibility = View.VISIBLE
        }


        languageList = arrayListOf(
            LanguageItem(R.drawable.baselineicon_english, "English", "en"),
            LanguageItem(R.drawable.baselineicon_spanish, "Spanish", "es"),
            LanguageItem(R.drawable.baselineicon_arabic, "Arabic", "ar"),
            LanguageItem(R.drawable.baselineicon_french, "French", "fr"),
            LanguageItem(R.drawable.baselineicon_german, "German", "de"),
            LanguageItem(R.drawable.gethindionasia, "Indonesia", "in"),
            LanguageItem(R.drawable.russia, "Russian", "ru"),
            LanguageItem(R.drawable.india, "Hindi", "hi"),
            LanguageItem(R.drawable.portugal, "Portuguese", "pt"),
            LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"),
            LanguageItem(R.drawable.italy, "Italian", "it"),
            LanguageItem(R.drawable.thainland, "Thai", "th"),
            LanguageItem(R.drawable.japan, "Japanese", "ja"),
            LanguageItem(R.drawable.plland, "Polish", "pl"),
            LanguageItem(R.drawable.korea, "Korean", "ko"),
            LanguageItem(R.drawable.netharland, "Dutch", "nl"),
            LanguageItem(R.drawable.china, "Chinese", "zh")
        )

        selectedLanguage = AppUtils.getSelectedLanguage(this)

        if (selectedLanguage.isNotEmpty()) {
            // Example: a stored "fr" gives position 3, so French is checked. A stored "xx" gives
            // -1, so nothing is checked and the else branch only prints.
            val position = languageList.indexOfFirst { it.langCode == selectedLanguage }

            if (position != -1) {
                println("Matched Item: ${languageList[position].name}, Position: $position")
                languageList[position].checked = true
                selectedLanguage = languageList[position].langCode
            } else {
                println("No match found")
            }
        } else {
            // With nothing saved, index 0 (English) is checked and the code defaults to "en".
            languageList[0].checked = true
            selectedLanguage = "en"
        }


        //SETUP ADAPTER
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

         adapter = LanguageAdapter(this, LanguageHost(this))
        getBinding().recyclerView.adapter  = adapter

        // Replace the adapter's items and dispatch the computed differences
        val newList = ArrayList(languageList)
        // This is the adapter's own backing list, not a copy. It is mutated in place after the
        // diff is computed.
        val oldList = adapter.items
        val diffCallback = LanguageDiffCallback()
        diffCallback.newItems = newList
        diffCallback.oldItems = oldList
        // The diff must be calculated before oldList is cleared. Clearing first would make
        // DiffUtil compare the new list with an empty one.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        oldList.clear()
        oldList.addAll(languageList)
        // Dispatching after the in-place replacement keeps the adapter's notifications consistent
        // with the data it now holds.
        diffResult.dispatchUpdatesTo(adapter)

        // The back icon and the animation view share one listener class. Kind 0 is used for the
        // icon and kind 1 for the animation view.
        getBinding().imgBackIcon.setOnClickListener(LanguageClickListener(this,0))
        getBinding().animationView.setOnClickListener(LanguageClickListener(this,1))

        // Runs last, because adLoad looks up nativeAdContainer, which exists only after
        // setContentView.
        adLoad()

    }


    fun callNative() {

        val adId = AppState.nativeAdUnitId
        val builder = AdLoader.Builder(this@LanguageActivity, adId).forNativeAd { nativeAdd: NativeAd? ->
            this.nativeAd?.destroy()
            this.nativeAd = nativeAdd
            // If the ad arrives after the activity is destroyed, the new ad is destroyed and no
            // views are touched.
            if (isDestroyed) {
                if (nativeAdd != null) {
                    nativeAdd.destroy()
                }
                return@forNativeAd
            }

            if (nativeAdd != null) {
                // The ad layout is inflated fresh each time. removeAllViews clears the placeholder
                // first, so only one ad view is ever shown in it.
                val binding = UnifiedAdBinding.inflate(layoutInflater)
                val adView2 =
                    findViewById<FrameLayout>(R.id.fl_adplaceholder)
                adView2.setVisibility(View.VISIBLE)
                adView2.removeAllViews()
                adView2.addView(binding.getRoot())
                PopulateNativeAdView.populateNativeAdView(nativeAdd, binding)
            }
        }

        // Load failures and other ad events go to NativeAdListener, created with this activity and
        // kind 1.
        val adLoader = builder.withAdListener(NativeAdListener(this@LanguageActivity, 1)).build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    private fun adLoad() {
        // Three gates must all pass before a native ad is requested: SessionManager allows ads,
        // the user is not premium, and a unit ID is configured. If any gate fails,
        // nativeAdContainer is hidden instead.
        if (SessionManager.canLoadAds(this)) {

            if (!AppState.isPremium) {

                if (AppState.nativeAdUnitId.isNotEmpty()) {

                    callNative()

                } else {
                    findViewById<RelativeLayout>(R.id.nativeAdContainer).visibility = View.GONE
                }
            } else {
                findViewById<RelativeLayout>(R.id.nativeAdContainer).visibility = View.GONE
            }

        } else {
            findViewById<RelativeLayout>(R.id.nativeAdContainer).visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()

        // On API 30 and above, insetsController hides the navigation bars, and a swipe brings them
        // back only briefly. Older versions get the same effect through the immersive-sticky
        // flags.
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

    override fun onDestroy() {
        // The ad is released before super.onDestroy, and the field is cleared so it is not
        // destroyed twice.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
