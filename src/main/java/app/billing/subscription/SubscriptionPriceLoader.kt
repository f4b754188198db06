/*
 * Looks up the cached product details for one subscription id on the activity and picks a
 * formatted price from them. It then writes that price into the given TextView on the main thread
 * through a SetTextJob.
 */
package app.billing.subscription

import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SubscriptionPriceLoader(
    private val activity: SubscriptionActivity,
    private val productId: String,
    private val priceView: TextView
) {

    suspend fun execute() {
        // The map is keyed by product id. A missing entry or null offer details makes the !! below
        // throw NullPointerException. An empty offer or phase list makes the indexing throw
        // IndexOutOfBoundsException.
        val myDetailsInfo = activity.onProductDetailsLoaded.value[productId]
        val offers: List<ProductDetails.SubscriptionOfferDetails> =
            myDetailsInfo?.subscriptionOfferDetails!!

        // Price of the last pricing phase of the last offer
        val phases: List<ProductDetails.PricingPhase> =
            offers[offers.size - 1].pricingPhases.pricingPhaseList
        // For example, with offers [A, B] and B's phases [free trial, monthly], this yields the
        // monthly phase's formattedPrice, text already formatted by the billing library.
        val price =
            phases[phases.size - 1].formattedPrice


        withContext(Dispatchers.Main) {
            executeInternal(price)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun executeInternal(price: String) {
        // Only the string crosses into the job, and the view is touched on the main thread.
        coroutineScope(SetTextJob(priceView, price, null) as suspend CoroutineScope.() -> Any?)
    }
}
