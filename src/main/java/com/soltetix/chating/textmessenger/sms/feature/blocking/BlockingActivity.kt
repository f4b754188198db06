/*
 * Hosts the blocking screen: on creation it reads a stored background and status code from shared
 * preferences, applies them through AppUtils, and attaches a Conductor router whose root is a
 * BlockingController. Back presses go to the router first, so the activity closes only when the
 * router has nothing left to pop.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking

import prefs.SharedPreferencesUtils
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.chating.textmessenger.sms.R

class BlockingActivity : BaseActivity() {
    /**
     * Assigned in onCreate; onBackPressed depends on it being attached first.
     */
    private lateinit var router: Router
    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_blocking)
        showBackButton(true)
        AppUtils.logFirebaseEvent("BlockingActivity", "oncreate")
        val preferenceId = 1010101L.toString()
        // Fall back to the helper lookup when the stored background is empty
        val img = getSharedPreferences("preference_background", 0).let { prefs ->
        prefs.getString(preferenceId, "")!!.ifEmpty { SharedPreferencesUtils.getString(1010101L, prefs, "") } }
        val status_code = getSharedPreferences("preference_status_code", 0).let { prefs ->
        prefs.getInt(preferenceId, 0).takeIf { it != 0 } ?: prefs.getInt(1010101L.toString(), 0) }
        AppUtils.loadBackground(this,window,img,status_code,findViewById<ImageView>(R.id.IVBackground))

        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.controller_container), savedInstanceState)
        // On recreation the router restores its saved stack from savedInstanceState, so pushing
        // only when no root exists avoids stacking a second BlockingController.
        if (!router.hasRootController()) {
            router.pushController(RouterTransaction.with(BlockingController()))
        }
    }
}
