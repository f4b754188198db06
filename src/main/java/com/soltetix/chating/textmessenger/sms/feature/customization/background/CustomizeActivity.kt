/*
 * Lets the user choose a chat background and a message font for one conversation, previews both
 * live, and saves them only when the check menu item is pressed. onCreate reads the saved
 * background path, colour and font under the thread-id key. When a per-thread entry is empty or
 * zero, it uses the entry under key 1010101 instead. It then fills two horizontal lists from the
 * "background" and "font" asset folders. List clicks and gallery picks update imagepath and
 * fontpath as the pending choice, and the check item writes them back under the same key.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background

import app.ads.AdState
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soltetix.chating.textmessenger.sms.R
import app.core.AppState
import app.util2.AppUtils.Companion.copyUriToFile
import app.util2.AppUtils.Companion.getDominantColorFromAsset
import app.util2.AppUtils.Companion.getDominantColorFromFile
import app.util2.AppUtils.Companion.isInternetAvailable
import app.util2.AppUtils.Companion.loadBackground
import app.util2.AppUtils.Companion.logFirebaseEvent
import app.util2.AppUtils.Companion.saveBackgroundPreference
import app.util4.CommonUtils.Companion.injectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SharedPreferencesUtils
import java.io.IOException

/**
 * Serves as the click listener for both adapters, so every selection callback lands here and
 * updates the shared imagepath and fontpath fields.
 */
class CustomizeActivity : BaseActivity(), MyAdapter.OnImageClickListener, FontAdapter.OnFOntClickListener {
    private lateinit var imageAdapter: MyAdapter
    private lateinit var fontAdapter: FontAdapter
    /**
     * Conversation id from the "threadId" extra; it stays 0 when the extra is absent, giving the
     * key "0". Its string form is the key for every per-thread preference read and written here.
     */
    var threadsId: Long = 0
    /**
     * Matched in onActivityResult to recognise the gallery picker's result.
     */
    private val REQUEST_CODE_IMAGE_PICKER = 100
    /**
     * Replaced with a new banner on each loadBanner call; the listener is attached to whichever
     * instance is current.
     */
    private var adView: AdView? = null

    /**
     * Builds an anchored adaptive banner size whose width, in dp, matches the current window
     * width.
     */
    @Suppress("DEPRECATION")
    private fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.
        val display = getResources().getDisplayMetrics()
        val outMetrics: DisplayMetrics = DisplayMetrics()

        // API 30 and later read the window bounds; older versions fall back to the display metrics
        // width in pixels. Only widthPixels of outMetrics is used.
        if (Build.VERSION.SDK_INT >= 30) {
            display.also {
                val windowMetrics = this.windowManager.currentWindowMetrics
                val width = windowMetrics.bounds.width()

                outMetrics.widthPixels = width
            }
        } else {
            display.also {
                outMetrics.widthPixels = display.widthPixels
            }
        }
        val density = display.density
        // Pixels divided by density give dp, truncated by toInt: 1080 px at density 2.75 gives
        // 392.7, so the banner is 392 dp wide.
        val adWidth = (outMetrics.widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

    }
    private fun loadBanner() {
        // The container is emptied before the new AdView is added, so only one banner is ever
        // attached at a time.
        adView = AdView(this)
        adView?.adUnitId = AppState.bannerAdUnitId
        adView?.setAdSize(getAdSize())

        findViewById<FrameLayout>(R.id.adViewContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.adViewContainer).addView(adView)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad for the banner ad.
        adView?.loadAd(adRequest)
        // The listener is set after loadAd is called on the same view.
        adView?.adListener = object  : AdListener(){
            override fun onAdClicked() {
                super.onAdClicked()
                // Records the click in the shared ad state.
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // A failed load hides the whole placeholder, not just the banner.
                findViewById<RelativeLayout>(R.id.fl_adplaceholder).visibility = View.GONE

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // On a successful load the custom banner layout is hidden, leaving the real banner
                // in view.
                findViewById<LinearLayout>(R.id.custom_banner_layout).visibility = View.GONE
            }
        }
    }
    /**
     * Pending font asset path such as "font/name.ttf"; empty means no font chosen. It is written
     * to preference_font_style only by the check item.
     */
    var fontpath = ""
    /**
     * Applies the font at the given asset path to the twelve preview text views. createFromAsset
     * resolves the path from the assets root, so callers skip this for an empty path.
     */
    private fun setFontStyle(fontstyle: String) {
        val typeface = Typeface.createFromAsset(assets, fontstyle)
        findViewById<TextView>(R.id.convo_text_1).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_5).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_6).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_7).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_8).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_9).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_10).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_11).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_12).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_2).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_3).setTypeface(typeface)
        findViewById<TextView>(R.id.convo_text_4).setTypeface(typeface)
    }
    override fun onActivityResult(requestCode:   Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the gallery picker, carrying a non-null intent and Uri, is
        // handled; a cancelled pick changes nothing.
        if (requestCode == REQUEST_CODE_IMAGE_PICKER && resultCode == RESULT_OK && data != null) {
            // Get selected image URI
            val imageUri = data.data
            if (imageUri != null) {
                // File copying and colour extraction run on the Default dispatcher; view updates
                // switch back to Main further down.
                CoroutineScope(Dispatchers.Default).launch {

                    // The picked image is copied to a file, and that file's dominant colour and
                    // path are saved for this thread. A null result from copyUriToFile fails the
                    // !! and throws inside the coroutine.
                    saveBackgroundPreference(
                        getDominantColorFromFile(copyUriToFile(this@CustomizeActivity, imageUri)!!),
                        this@CustomizeActivity,
                        threadsId.toString(), copyUriToFile(this@CustomizeActivity, imageUri)!!
                    )
                    // Stores the same colour in preference_status_code under the thread key, which
                    // onCreate reads back as the colour passed to loadBackground.
                    getSharedPreferences("preference_status_code",
                        Context.MODE_PRIVATE
                    )
                        .edit {
                            putInt(
                                threadsId.toString(),
                                getDominantColorFromFile(
                                    copyUriToFile(
                                        this@CustomizeActivity,
                                        imageUri
                                    )!!
                                )
                            )
                        }
                    withContext(Dispatchers.Main) {
                        // The picked image is also the pending choice, so the check menu keeps it.
                        imagepath = getSharedPreferences("preference_background", MODE_PRIVATE)
                            .getString(threadsId.toString(), "")!!
                        // The preview image and window background both use the stored per-thread
                        // path, with the same empty-string fallback to the 1010101 entry that
                        // onCreate uses.
                        Glide.with(this@CustomizeActivity).load(
                            getSharedPreferences("preference_background", MODE_PRIVATE)
                                .getString(threadsId.toString(), "")!!
                                .let {
                                    if (it == "") {
                                        SharedPreferencesUtils.getString(
                                            1010101L,
                                            getSharedPreferences(
                                                "preference_background",
                                                MODE_PRIVATE
                                            ),
                                            ""
                                        )
                                    } else {
                                        it
                                    }
                                }
                        ).into(findViewById<ImageView>(R.id.image))
                        loadBackground(
                            this@CustomizeActivity,
                            window,
                            getSharedPreferences(
                                "preference_background",
                                Context.MODE_PRIVATE
                            )
                                .getString(threadsId.toString(), "")!!
                                .let {
                                    if (it == "") {
                                        SharedPreferencesUtils.getString(
                                            1010101L,
                                            getSharedPreferences(
                                                "preference_background",
                                                MODE_PRIVATE
                                            ),
                                            ""
                                        )
                                    } else {
                                        it
                                    }
                                },
                            getDominantColorFromFile(
                                copyUriToFile(
                                    this@CustomizeActivity,
                                    imageUri
                                )!!
                            ),
                            findViewById(R.id.image)
                        )

                    }


                }
            }
        }
    }
    var imagepath =""
    /**
     * threadsId must be set before any preference lookup, since every read below uses its string
     * form as the key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customize)
        logFirebaseEvent( "customizeactivity","onCreate")
        showBackButton(true)
        setTitle(R.string.convSettings)
        // Retrieve thread ID from intent
        threadsId = intent.getLongExtra("threadId", 0)

        // Load and set background
        val bgThreadId = getSharedPreferences("preference_background", Context.MODE_PRIVATE)
        // An empty per-thread path means no choice for this conversation. For example, thread 42
        // with nothing saved shows the background stored under 1010101L.
        var backgroundPath = bgThreadId.getString(threadsId.toString(), "")!!
        backgroundPath = if (backgroundPath == "") {
            SharedPreferencesUtils.getString(1010101L, bgThreadId, "")
        } else {
            backgroundPath
        }
        // The colour follows the same two-step lookup, with 0 meaning unset for this thread.
        loadBackground(
            this,
            window,
            backgroundPath,
            this.getSharedPreferences("preference_status_code", MODE_PRIVATE)
                .getInt(threadsId.toString(), 0)
                .let {
                    // Fall back to the default entry stored under key 1010101
                    if (it == 0) {
                        getSharedPreferences("preference_status_code", Context.MODE_PRIVATE)
                            .getInt("1010101", 0)
                    } else {
                        it
                    }
                },
            findViewById(R.id.image)
        )
        // Load and apply font style
        val fontSharedPreferences = getSharedPreferences("preference_font_style", Context.MODE_PRIVATE)
        var fontstyle = fontSharedPreferences.getString(threadsId.toString(), "")!!
        fontstyle = if (fontstyle == "") {
            SharedPreferencesUtils.getString(1010101L, fontSharedPreferences, "")
        } else {
            fontstyle
        }
        // The pending values start as what is currently shown, including any fallback. Pressing
        // check without changes copies those values under this thread's key.
        fontpath = fontstyle
        imagepath = backgroundPath
        // Apply font style if it's not empty
        if (fontstyle.isNotEmpty()) {
            setFontStyle(fontstyle)
        }
        val imageTab = findViewById<RecyclerView>(R.id.imageTab)
        imageTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Create data source for images from assets
        val imageList: ArrayList<String> = arrayListOf()
        val assetManager2 = assets
        // "zeroimage" is placed ahead of the asset paths, so asset backgrounds start at index 1.
        // Each asset entry gets the "background/" prefix, which the check menu uses to tell assets
        // from picked files.
        imageList.add("zeroimage")
        // If listing fails, the error is printed and the list keeps only "zeroimage".
        try {
            val ima = assetManager2.list("background")
            ima?.asList()?.forEach { fileName ->
                imageList.add("background/$fileName")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Set up adapter for RecyclerView
        imageAdapter = MyAdapter(this, backgroundPath, imageList)
        // The adapter was given backgroundPath so it can mark the currently saved background.
        imageTab.adapter = imageAdapter
        imageAdapter.setOnImageClickListener(this)

        // Set up fonts RecyclerView
        val fontsRecyclerView = findViewById<RecyclerView>(R.id.fontTab)
        fontsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Create data source for fonts from assets
        val fonts: ArrayList<String> = arrayListOf()
        val fontAssetManager = assets
        // Fonts are prefixed with "font/" so setFontStyle can load them from assets; a listing
        // failure leaves the font list empty.
        try {
            val fontList = fontAssetManager.list("font")
            fontList?.asList()?.forEach { fontName ->
                fonts.add("font/$fontName")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Set up adapter for fonts RecyclerView
        fontAdapter = FontAdapter(this, fontstyle, fonts)
        fontsRecyclerView.adapter = fontAdapter
        fontAdapter.setOnImageClickListener(this)

        // The two tabs only swap which list is visible; neither changes the pending selection.
        findViewById<LinearLayout>(R.id.tab_image).setOnClickListener {
            // Show the image tab and hide the font tab
            imageTab.visibility = View.VISIBLE
            fontsRecyclerView.visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.tab_font).setOnClickListener {
            // Show the font tab and hide the image tab
            imageTab.visibility = View.GONE
            fontsRecyclerView.visibility = View.VISIBLE
        }
        // The placeholder starts visible and is hidden when offline, on premium, or with no banner
        // unit id. Otherwise, loadBanner's listener decides.
        findViewById<RelativeLayout>(R.id.fl_adplaceholder).visibility = View.VISIBLE
        if (isInternetAvailable(this)){
            if (!AppState.isPremium) {
                if (AppState.bannerAdUnitId.isNotEmpty()) {
                    loadBanner()
                } else {
                    findViewById<RelativeLayout>(R.id.fl_adplaceholder).visibility = View.GONE
                }
            } else {
                findViewById<RelativeLayout>(R.id.fl_adplaceholder).visibility = View.GONE
            }
        }else {
            findViewById<RelativeLayout>(R.id.fl_adplaceholder).visibility = View.GONE
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.custom_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item. Home goes back without saving; check saves the pending choice
     * and closes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.check) {
            // The writes run off the main thread, and finish is posted to Main only after all
            // three preference writes have been issued.
            CoroutineScope(Dispatchers.Default).launch {

                // The background path, its dominant colour and the font path are all written under
                // the same thread-id key that onCreate reads. A gallery image is a file, not an asset.
                val color = if (imagepath.isEmpty() || imagepath.startsWith("background/"))
                    // Asset paths and the empty choice take the asset colour route; anything else
                    // is treated as a file path. For example, "background/b1.jpg" goes to
                    // getDominantColorFromAsset, while a copied gallery file path goes to
                    // getDominantColorFromFile.
                    getDominantColorFromAsset(this@CustomizeActivity, imagepath) else getDominantColorFromFile(imagepath)
                saveBackgroundPreference(
                    color,
                    this@CustomizeActivity,
                    threadsId.toString(), imagepath
                )
                getSharedPreferences("preference_status_code",
                    Context.MODE_PRIVATE
                )
                    .edit {
                        putInt(
                            threadsId.toString(),
                            color
                        )
                    }
                // An empty fontpath is saved as-is. onCreate then treats it as unset and falls
                // back to the 1010101 font.
                getSharedPreferences("preference_font_style", Context.MODE_PRIVATE)
                    .edit {
                        putString(threadsId.toString(), fontpath)
                    }
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }

        return true
    }

    /**
     * Sets the clicked asset path as the pending background, re-marks the adapter selection and
     * previews it at once. Nothing is persisted until the check item.
     */
    override fun onImageClicked(position: Int, imageModel: String) {
        // Handle image click
        logFirebaseEvent( "customizeactivity","image_item_click")

        imagepath = imageModel

        imageAdapter.setSelected(imagepath)
        imageAdapter.notifyDataSetChanged()
        // The preview colour is computed from the asset at imagepath.
        loadBackground(this, window, imageModel, getDominantColorFromAsset(this, imagepath),findViewById(R.id.image))
    }

    /**
     * Opens the gallery picker for images only; the chosen image returns through onActivityResult
     * under REQUEST_CODE_IMAGE_PICKER.
     */
    override fun onZeroPosClicked(position: Int) {
        // Handle image selection
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, REQUEST_CODE_IMAGE_PICKER)
    }

    /**
     * Clears the pending background to the empty path and previews with no image. An empty
     * per-thread path is read by onCreate as unset, so the 1010101 background applies next time.
     */
    override fun onOnePosClicked(imageModel: String) {
        // Handle one image click

        imagepath = ""
        imageAdapter.setSelected(imagepath)
        imageAdapter.notifyDataSetChanged()
        loadBackground(this, window, "", getDominantColorFromAsset(this, ""), findViewById(R.id.image))

    }

    /**
     * Updates the pending font in the same way as the background. The adapter is re-marked, and
     * the preview text is restyled unless the path is empty.
     */
    override fun onFontClicked(position: Int, imageModel: String) {
        // Handle font click
        logFirebaseEvent( "customizeactivity","font_item_click")

        fontpath = imageModel

        fontAdapter.setSelected(fontpath)
        fontAdapter.notifyDataSetChanged()
        if (fontpath.isNotEmpty()) {
            setFontStyle(fontpath)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

}
