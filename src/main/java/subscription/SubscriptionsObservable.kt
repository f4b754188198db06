package subscription

import android.telephony.SubscriptionManager.OnSubscriptionsChangedListener
import compat.SubscriptionInfoCompat
import compat.SubscriptionManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Emits the active SIMs on subscribe and again whenever they change. Subscribe on a thread with a
 * Looper (the listener posts to it).
 */
class SubscriptionsObservable(private val subscriptionManager: SubscriptionManager) : Observable<List<SubscriptionInfoCompat>>() {

    override fun subscribeActual(observer: Observer<in List<SubscriptionInfoCompat>>) {
        val listener = object : OnSubscriptionsChangedListener() {
            override fun onSubscriptionsChanged() {
                observer.onNext(subscriptionManager.activeSubscriptionInfoList)
            }
        }
        observer.onSubscribe(Disposables.fromAction { subscriptionManager.removeOnSubscriptionsChangedListener(listener) })
        observer.onNext(subscriptionManager.activeSubscriptionInfoList)
        subscriptionManager.addOnSubscriptionsChangedListener(listener)
    }
}
