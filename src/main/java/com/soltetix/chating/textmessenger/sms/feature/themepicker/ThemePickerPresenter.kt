/*
 * Marks the stored colour in the view, and stores the colours the view emits. A palette colour is
 * stored at once. A typed colour is stored only if the latest upgrade status is true; otherwise
 * the subscription screen opens. Each store also asks the widgets to refresh.
 */
package com.soltetix.chating.textmessenger.sms.feature.themepicker

import android.content.Intent
import app.data.BillingManager
import app.data.WidgetUpdater
import app.navigation.Navigator
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import util.Preferences

/**
 * Stores the colour picked as the theme of the recipient (0: the app's theme), which Colors then
 * gives to their conversations; a colour of one's own needs the upgrade.
 */
class ThemePickerPresenter(
    prefs: Preferences,
    recipientId: Long,
    private val billingManager: BillingManager,
    private val navigator: Navigator,
    private val widgetUpdater: WidgetUpdater
) {

    private val disposables = CompositeDisposable()
    /**
     * The preference for this recipient id, read and written by every path below.
     */
    private val theme = prefs.theme(recipientId)

    fun bindIntents(view: ThemePickerView) {
        // Each value the preference emits is sent to the view to be marked.
        disposables += theme.asObservable().subscribe(view::setSelected)

        disposables += view.themeSelectedIntent.subscribe(::setTheme)

        // withLatestFrom drops typed colours until upgradeStatus has emitted once, and then pairs
        // each colour with its latest value.
        disposables += view.customColorIntent
                .withLatestFrom(billingManager.upgradeStatus) { color, upgraded -> color to upgraded }
                .subscribe { (color, upgraded) ->
                    when (upgraded) {
                        true -> setTheme(color)
                        false -> navigator.startIntent(Intent(navigator.context, SubscriptionActivity::class.java))
                    }
                }
    }

    private fun setTheme(color: Int) {
        theme.set(color)
        // The widgets are refreshed after the write, so they draw with the colour just stored.
        widgetUpdater.updateWidgets()
    }

    /**
     * clear leaves the container usable, so bindIntents can run again.
     */
    fun unbindIntents() = disposables.clear()
}
