/*
 * Builds one SettingsState stream from Preferences and the sync status, and writes back what the
 * view asks for. bindIntents subscribes to the view and the stores, and unbindIntents drops those
 * subscriptions, so the two calls come in pairs. Every setting is read again from Preferences on
 * each key change, so state never holds a value the store lacks. Row taps either flip a stored
 * Boolean or open something, and dialog answers arrive separately through choices.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings

import android.content.Intent
import app.navigation.Navigator
import com.soltetix.chating.textmessenger.sms.LanguageActivity
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import com.soltetix.chating.textmessenger.sms.service.AutoDeleteService
import interactor.SyncMessagesUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import settings.NightModeManager
import util.Preferences

/**
 * Keeps the screen in step with Preferences (every write is rendered again) and stores what the
 * view chooses; switches flip their setting, the other rows open their dialog or screen.
 */
class SettingsPresenter(
    private val prefs: Preferences,
    private val nightModeManager: NightModeManager,
    private val syncRepo: SyncRepository,
    private val syncMessages: SyncMessagesUseCase,
    private val navigator: Navigator
) {

    /**
     * Holds every subscription made in bindIntents, so that unbindIntents can end them all
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created with a default, so render has a value to draw as soon as it subscribes, and newState
     * always has a current state to reduce.
     */
    private val state = BehaviorSubject.createDefault(SettingsState())

    /**
     * Applies the reducer to the current state and pushes the copy it returns, so each caller
     * changes only the fields it names.
     */
    private fun newState(reducer: SettingsState.() -> SettingsState) = state.onNext(state.value!!.reducer())

    fun bindIntents(view: SettingsView) {
        // startWith("") makes the block run once at bind, before any key has changed. Each later
        // change re-reads every setting, not only the changed key.
        disposables += prefs.keyChanges.startWith("")
                .subscribe {
                    newState {
                        copy(nightMode = prefs.nightMode.get(), nightStart = prefs.nightStart.get(), nightEnd = prefs.nightEnd.get(),
                                black = prefs.black.get(), systemFont = prefs.systemFont.get(), textSize = prefs.fontSize.get(),
                                delivery = prefs.delivery.get(), signature = prefs.signature.get(), stripUnicode = prefs.stripUnicode.get(),
                                mobileOnly = prefs.mobileOnly.get(), autoDelete = prefs.autoDelete.get(), longAsMms = prefs.longAsMms.get(),
                                mmsSize = prefs.mmsSize.get(), sendDelay = prefs.sendDelay.get(), swipeRight = prefs.swipeRight.get(),
                                swipeLeft = prefs.swipeLeft.get())
                    }
                }

        // Only Idle counts as not syncing, and distinctUntilChanged passes just the flips, so two
        // running values in a row give one render.
        disposables += syncRepo.syncProgress
                .map { progress -> progress !is SyncRepository.SyncProgress.Idle }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { syncing -> newState { copy(syncing = syncing) } }

        // States may be pushed from other threads, so render is moved to the main thread here.
        disposables += state.observeOn(AndroidSchedulers.mainThread()).subscribe(view::render)

        // A toggle only writes the flipped value; the screen catches up through the keyChanges
        // subscription, not here.
        disposables += view.preferenceClicks.subscribe { id ->
            when (id) {
                R.id.black -> prefs.black.set(!prefs.black.get())
                R.id.systemFont -> prefs.systemFont.set(!prefs.systemFont.get())
                R.id.delivery -> prefs.delivery.set(!prefs.delivery.get())
                R.id.unicode -> prefs.stripUnicode.set(!prefs.stripUnicode.get())
                R.id.mobileOnly -> prefs.mobileOnly.set(!prefs.mobileOnly.get())
                R.id.longAsMms -> prefs.longAsMms.set(!prefs.longAsMms.get())
                // The number is passed to openCustomize as it stands.
                R.id.font -> navigator.openCustomize(1010101L)
                R.id.language -> navigator.startIntent(Intent(navigator.context, LanguageActivity::class.java).putExtra("isFrom", "drawer"))
                R.id.notifications -> navigator.startIntent(Intent(navigator.context, NotificationPrefsActivity::class.java))
                // A sync already running is left to finish
                R.id.sync -> if (!state.value!!.syncing) syncMessages.execute(Unit)
                R.id.backup -> navigator.openBackup()
                else -> view.showChoiceDialog(id)
            }
        }

        // Ids with no branch below are ignored.
        disposables += view.choices.subscribe { (id, value) ->
            when (id) {
                // The mode goes to NightModeManager rather than straight into prefs.
                R.id.night -> nightModeManager.updateNightMode(value)
                // The alarms are set again for the new times
                R.id.nightStart -> {
                    prefs.nightStart.set(value)
                    nightModeManager.updateNightMode(prefs.nightMode.get())
                }
                R.id.nightEnd -> {
                    prefs.nightEnd.set(value)
                    nightModeManager.updateNightMode(prefs.nightMode.get())
                }
                R.id.textSize -> prefs.fontSize.set(value)
                // The days are stored first, then the job is scheduled again with the same value.
                R.id.autoDelete -> {
                    prefs.autoDelete.set(value)
                    AutoDeleteService.scheduleJob(navigator.context, value)
                }
                R.id.mmsSize -> prefs.mmsSize.set(value)
                R.id.sendDelay -> prefs.sendDelay.set(value)
                R.id.swipeRight -> prefs.swipeRight.set(value)
                R.id.swipeLeft -> prefs.swipeLeft.set(value)
            }
        }

        disposables += view.signatureChanges.subscribe { signature -> prefs.signature.set(signature) }
    }

    /**
     * clear disposes the subscriptions but leaves the container usable, so bindIntents can run
     * again after this.
     */
    fun unbindIntents() = disposables.clear()
}
