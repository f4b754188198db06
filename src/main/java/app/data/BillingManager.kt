package app.data

import io.reactivex.Observable

/** Whether the user counts as upgraded; the screens follow it to show or hide the upgrade offers. */
interface BillingManager {
    val upgradeStatus: Observable<Boolean>
}
