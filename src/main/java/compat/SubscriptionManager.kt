/*
 * Wraps the platform subscription service so callers get the active SIMs as SubscriptionInfoCompat
 * objects and can register for changes. Each read of activeSubscriptionInfoList checks
 * READ_PHONE_STATE through PermissionManager and queries the service again, so nothing is cached.
 */
package compat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionInfo
import app.data.PermissionManager
import javax.inject.Inject

/** The device's active SIM subscriptions, through Android's SubscriptionManager. */
class SubscriptionManager @Inject constructor(context: Context, private val permissions: PermissionManager) {

    /**
     * Nullable, and every use goes through ?., so without the service the list is empty and the
     * listener calls do nothing.
     */
    private val subscriptionManager = context.getSystemService(android.telephony.SubscriptionManager::class.java)

    /** Empty without READ_PHONE_STATE. */
    val activeSubscriptionInfoList: List<SubscriptionInfoCompat>
        /**
         * The permission check is a runtime call that lint cannot follow, hence the suppression.
         */
        @SuppressLint("MissingPermission")
        get() = if (permissions.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // orEmpty turns a null list into an empty one before each entry is wrapped.
            subscriptionManager?.activeSubscriptionInfoList.orEmpty().map(::SubscriptionInfoCompat)
        } else {
            listOf()
        }

    fun addOnSubscriptionsChangedListener(listener: android.telephony.SubscriptionManager.OnSubscriptionsChangedListener) {
        subscriptionManager?.addOnSubscriptionsChangedListener(listener)
    }

    fun removeOnSubscriptionsChangedListener(listener: android.telephony.SubscriptionManager.OnSubscriptionsChangedListener) {
        subscriptionManager?.removeOnSubscriptionsChangedListener(listener)
    }
}

/** One SIM; subscriptionId is the subId a message is sent and stored with. */
class SubscriptionInfoCompat(val subscriptionInfo: SubscriptionInfo) {
    val subscriptionId: Int
        get() = subscriptionInfo.subscriptionId
}
