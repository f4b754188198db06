/*
 * Shows a progress dialog over the activity, waits 2.1 seconds, then runs an OpenMainScreenJob on
 * the main thread. The dialog is built and shown on whatever dispatcher calls execute, before any
 * switch to the main thread.
 */
package app.billing.subscription

import android.app.Dialog
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SubscriptionProgressDialog(private val activity: SubscriptionActivity) {

    suspend fun execute() {

        val progressDialog = Dialog(activity, R.style.CustomAlertDialog)
        progressDialog.setContentView(R.layout.app_layout_progressbars)

        // A dialog is not shown for an activity that is finishing, but the wait and the job still
        // run either way.
        if (!activity.isFinishing && !progressDialog.isShowing) {
            progressDialog.show()
        }


        delay(2100)
        withContext(Dispatchers.Main) {
            executeInternal()

        }

    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun executeInternal() {
        // coroutineScope suspends until the job block and its children finish.
        coroutineScope(OpenMainScreenJob(activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
