/*
 * Shows a full-screen layout drawn behind the system bars. It closes either on back press or on a
 * tap anywhere on its root layout.
 */
package com.soltetix.chating.textmessenger.sms

import app.bindings.OverlayPermissionBinding
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

class OverlayPermissionActivityDialog : AppCompatActivity() {

    private lateinit var binding: OverlayPermissionBinding
    override fun onBackPressed() {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays the content out under the navigation and status bars and keeps immersive mode
        // sticky. Any exception here is caught and ignored, so the layout is still shown.
        try {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        } catch (e: Exception) {
            e.message
        }

        val view = layoutInflater.inflate(2131558433, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as ConstraintLayout
        binding = OverlayPermissionBinding(layout)
        setContentView(layout)

        // The click listener is on the root, so a tap anywhere the child views do not consume
        // closes the activity.
        binding.rootLayout.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
