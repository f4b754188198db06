/*
 * Waits 200 ms on the caller's dispatcher, then switches to the main thread to run a
 * SubscriptionHintVisibilityJob built for the activity.
 */
package app.billing.subscription

import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SubscriptionDelayTask(private val activity: SubscriptionActivity) {

    suspend fun execute() {
        delay(200)

        withContext(Dispatchers.Main) {
            executeInternal()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun executeInternal() {
        // coroutineScope suspends until the job block and any coroutines it starts have finished,
        // so execute returns only after that.
        coroutineScope(SubscriptionHintVisibilityJob(activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
