/*
 * Permission screen that starts polling through DelayedTask on a main-looper Handler. Its action
 * button opens SetAsDefaultActivity. onCreate checks that every expected child view exists, but
 * keeps only the root and the action button in PermissionBinding. When a result with request code
 * 100 arrives, MainActivity is opened and this screen finishes. onDestroy cancels the pulse
 * animator and removes the pending polling callback. These two steps undo what onCreate started,
 * so each needs the other.
 */
package com.soltetix.chating.textmessenger.sms

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.PermissionBinding
import app.core.BaseActivity
import app.core.DelayedTask
import app.util2.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity

class PermisssionActivity : BaseActivity() {
    private lateinit var binding: PermissionBinding
    /**
     * Public, so code holding this activity can reach the same runnable instance. onDestroy uses
     * this instance to remove it from the handler.
     */
    @JvmField var animationRunnable: DelayedTask? = null
    @JvmField var handler: Handler? = null
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Only request code 100 is acted on, whatever the result code is. finish() keeps this screen
     * off the back stack once MainActivity opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            startActivity(Intent(this@PermisssionActivity, MainActivity::class.java))
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up its views; missingId names the first view that is absent
        val view = layoutInflater.inflate(2131558434, null, false)
        var missingId = 0
        // Most lookups here only confirm that a view exists and discard it. Only the root and the
        // button found under the eighth ID go into the binding.
        binding = run lookup@{
            missingId = 2131362087
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup null
            missingId = 2131362088
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup null
            missingId = 2131362329
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362330
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362336
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131362422
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup null
            missingId = 2131363179
            ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@lookup null
            missingId = 2131363180
            val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@lookup null
            missingId = 2131363196
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363197
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363210
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363211
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131363219
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            PermissionBinding(view as ConstraintLayout, button)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        AppUtils.logFirebaseEvent("PermisionActivity",  "oncreate")

        getSharedPreferences("after_call_feature", 0)
        AppUtils.isLanguageDone(this)

        // Polls the overlay permission until it is granted (DelayedTask kind 0).
        handler = Handler(Looper.getMainLooper())
        // Posted at once on the main looper, so the first run happens right after onCreate
        // returns.
        animationRunnable = DelayedTask(this, 0)
        handler!!.post(animationRunnable!!)

        // SetAsDefaultActivity is started without finishing this one, so back returns here.
        binding.actionButton.setOnClickListener {
            val intent = Intent(
                this@PermisssionActivity,
                SetAsDefaultActivity::class.java
            )
            startActivity(intent)
        }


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
        // Kept in a field because an infinitely repeating animator keeps running until it is
        // cancelled. onDestroy does that cancelling.
        pulseAnimator = valueAnimator

    }



    override fun onDestroy() {
        super.onDestroy()
        pulseAnimator?.cancel()

        // The !! on animationRunnable relies on onCreate assigning it in the same step as handler.
        if (handler != null) {

            // removeCallbacks matches by instance, so it drops only pending posts of this exact
            // runnable.
            handler!!.removeCallbacks(animationRunnable!!)
        }
    }



    override fun onResume() {
        super.onResume()

        // On API 30 and above, insetsController hides the navigation bars, and a swipe shows them
        // briefly. Older versions use the immersive-sticky flags instead.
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
        const val DEFAULT_FLAG = 0
    }


}
