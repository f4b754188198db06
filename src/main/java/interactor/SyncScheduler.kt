package interactor

import app.data.WidgetRefresher
import common.ShortcutHelper
import io.reactivex.Flowable
import javax.inject.Inject

/** Brings what shows the conversations outside the app (shortcuts, widgets) up to date. */
class SyncScheduler @Inject constructor(
    private val shortcutHelper: ShortcutHelper,
    private val widgetManager: WidgetRefresher
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .doOnNext { shortcutHelper.updateShortcuts() }
        .doOnNext { widgetManager.updateWidgets() }
}
