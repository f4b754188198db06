/*
 * Builds the after-call feature settings screen and keeps its on/off switch in step with the
 * "AFTERCALLSTATUS" preference. The layout is inflated by hand, and each required child view is
 * checked before the binding is built. Tapping the toggle image goes through checkIsShow. Unless
 * the manufacturer matches Constant.SONY, on Android M and later it first opens the
 * overlay-permission settings screen with request code 110 when drawing over other apps is not
 * allowed. onActivityResult then sets the switch and the preference from the permission outcome.
 * With the permission present, a tap simply flips both. onResume hides the navigation bar each
 * time the screen returns.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.core.BaseActivity
import app.util2.AppUtils
import binding.ActivityAfterCallFeatureBinding
import androidx.viewbinding.ViewBindings

class AfterCallFeatureActivity : BaseActivity() {
    /**
     * Assigned only once every required child view has been found, so any use before onCreate
     * finishes throws.
     */
    lateinit var binding: ActivityAfterCallFeatureBinding
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558466, null, false)
        // Id of the first view that is missing from the layout
        var missingId = 2131362295
        // Each step sets missingId before its lookup, so a null result falls through the nested
        // ifs and the exception below names that exact view. For example, if the status layout
        // exists but the feature image is absent, missingId stays at the second id.
        val statusLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362295)
        if (statusLayout != null) {
            missingId = 2131362370
            val featureImage = ViewBindings.findChildViewById<ImageView>(view, 2131362370)
            if (featureImage != null) {
                missingId = 2131362371
                val toggleImage = ViewBindings.findChildViewById<ImageView>(view, 2131362371)
                if (toggleImage != null) {
                    missingId = 2131362423
                    val backLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362423)
                    if (backLayout != null) {
                        missingId = 2131363077
                        val afterCallSwitch = ViewBindings.findChildViewById<Switch>(view, 2131363077)
                        if (afterCallSwitch != null) {
                            missingId = 2131363218
                            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363218)
                            if (titleText != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // before the binding exists.
                                binding = ActivityAfterCallFeatureBinding(
                                    view as LinearLayout, statusLayout, featureImage, toggleImage,
                                    backLayout, afterCallSwitch, titleText
                                )
                                setContentView(binding.root)
                                AppUtils.logFirebaseEvent("AfterCallFeatureActivity", "onCreate")
                                // The switch starts from the stored status and shows off when the
                                // key has never been written.
                                binding.afterCallSwitch.isChecked = sharedPref.preferences.getBoolean("AFTERCALLSTATUS",false)


                                binding.backLayout.setOnClickListener {
                                    finish()
                                }
                                binding.toggleImage.setOnClickListener {
                                    checkIsShow()
                                }
                                // Reached only when all six views were found, and it skips the
                                // throw below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the overlay-permission request started in checkIsShow uses code 110; other results
        // are ignored here.
        if (requestCode == 110) {
            // The result code is not consulted. The switch follows whether the permission is
            // actually granted now, so leaving settings without granting it turns the feature off.
            if (!Settings.canDrawOverlays(this)) {
                binding.afterCallSwitch.isChecked = false
                sharedPref.setAfterCallStatus(false)
            } else {
                sharedPref.setAfterCallStatus(true)
                binding.afterCallSwitch.isChecked = true
            }
        }
    }
    private fun checkIsShow() {
        // Re-reads the stored status before deciding, so the flip below starts from the saved
        // value and not from whatever the switch last showed.
        binding.afterCallSwitch.isChecked = sharedPref.preferences.getBoolean("AFTERCALLSTATUS", false)
        if (!Build.MANUFACTURER.equals(Constant.SONY, ignoreCase = true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // A tap without permission never flips the switch directly. The state is set
                    // later in onActivityResult once the user returns from settings.
                    ActivityCompat.startActivityForResult(
                        this, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
                        110, Bundle()
                    )
                    // Stops here so the toggle below does not run while the permission screen is
                    // open.
                    return
                }
            }
        }
        // Flips the current state, updating the switch and the stored status together so they stay
        // equal.
        if (binding.afterCallSwitch.isChecked) {
            binding.afterCallSwitch.isChecked = false
            sharedPref.setAfterCallStatus(false)
        } else {
            binding.afterCallSwitch.isChecked = true
            sharedPref.setAfterCallStatus(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // On Android R and later the insets controller is used. If the window has no controller,
        // the method returns without hiding anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Get the window's insets controller.
            val controller: WindowInsetsController =
                window.insetsController ?: return

            // Hide the navigation bar.
            controller.hide(WindowInsets.Type.navigationBars())

            // A swipe brings the bars back only temporarily.
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Otherwise, use the system UI visibility flags to hide the navigation bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    // Older releases use the deprecated visibility flags; immersive sticky keeps
                    // the bar hidden after a transient reveal.
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
