/*
 * Hosts a Conductor router that shows a ConversationInfoController for the thread id passed in the
 * intent. onCreate stores the activity in a static weak reference, attaches the router and sets a
 * root controller only when none exists, so a restored back stack is kept. justFinish goes back
 * through that reference and also calls ComposeActivity.justFinish. onDestroy clears the
 * reference.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.AppUtils
import app.rx.BaseActivity
import app.util4.CommonUtils
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import java.lang.ref.WeakReference

class ConversationInfoActivity : BaseActivity() {

    private lateinit var router: Router
    private var imgBackground: ImageView? = null
    /**
     * Stays 0 when the "threadId" extra is missing or when the router already had a root on
     * creation.
     */
    var threID = 0L

    companion object {
        /**
         * A weak reference keeps the static holder from holding a destroyed activity. It is null
         * before onCreate and after onDestroy, and justFinish then does nothing.
         */
        private var weakRef: WeakReference<ConversationInfoActivity>? = null

        fun setActivity(activity: ConversationInfoActivity) {
            weakRef = WeakReference(activity)
        }

        fun justFinish() {
            weakRef?.get()?.apply {
                onBackPressed()
                ComposeActivity.justFinish()
            }
        }
    }

    override fun onBackPressed() {
        // The router pops its own back stack first. The activity only handles back when the router
        // has nothing to pop.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so members are set before the base activity's
        // onCreate runs.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conversationinfo_activity)
        setActivity(this)
        AppUtils.logFirebaseEvent("conversationinfoactivity", "oncreate")
        showBackButton(true)
        imgBackground = findViewById(R.id.bg_color)
        // Back on the first controller leaves the screen.
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.controller_container), savedInstanceState)
                .setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
        // On a restore the router already has its controllers, so a second root is not pushed.
        if( router.hasRootController() == false) {
                // The value falls back to 0L both when the extras are null and when the key is
                // absent.
                threID = intent.extras?.getLong("threadId") ?: 0L
                val conductor: Controller = ConversationInfoController(threID)
                router.setRoot(RouterTransaction.with(conductor))
                imgBackground = findViewById(R.id.bg_color)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        weakRef = null
    }

    override fun onResume() {
        super.onResume()
    }
}
