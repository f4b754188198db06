/*
 * Keeps the backup screen's state in a BehaviorSubject that starts with an empty BackupState and
 * pushes each new state to the view's render on the main thread. bindIntents subscribes the view,
 * loads the backup list on an io thread, and wires the view's three streams: a backup click runs
 * the backup use case, a restore click asks for confirmation, and a confirmed backup starts
 * RestoreBackupService. Every subscription goes into one CompositeDisposable; unbindIntents clears
 * it, and the container stays usable for a later bindIntents.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.content.Context
import app.core.BackupUseCase
import com.soltetix.chating.textmessenger.sms.model.BackupFile
import com.soltetix.chating.textmessenger.sms.repository.BackupRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/** Lists the backups, writes a new one on request, and restores a chosen one once confirmed. */
class BackupPresenter(
    val context: Context,
    private val backupRepo: BackupRepository,
    private val performBackup: BackupUseCase
) {

    companion object {
        /** A listed backup tapped: the view asks whether to restore it. */
        @JvmStatic
        fun handleViewEvent(view: BackupView, backup: Any) = view.confirmRestore(backup as BackupFile)

        /** A confirmed restore runs in RestoreBackupService. */
        @JvmStatic
        fun handleEvent(presenter: BackupPresenter, backup: Any) {
            RestoreBackupService.start(presenter.context, (backup as BackupFile).path)
        }
    }

    private val disposables = CompositeDisposable()
    private val state = BehaviorSubject.createDefault(BackupState())

    /**
     * Applies the reducer to the current state and emits the copy; the non-null assertion holds
     * because the subject is created with a default value.
     */
    private fun newState(reducer: BackupState.() -> BackupState) = state.onNext(state.value!!.reducer())

    fun bindIntents(view: BackupView) {
        disposables += state.observeOn(AndroidSchedulers.mainThread()).subscribe(view::render)
        loadBackups()

        // Clicks that arrive while backingUp is set are dropped, so a second tap during a backup
        // starts nothing.
        disposables += view.backupClicks
                .filter { !state.value!!.backingUp }
                .subscribe {
                    newState { copy(backingUp = true) }
                    // The lambda handed to execute clears backingUp and reloads the list, so the
                    // new file shows up once the use case calls back.
                    performBackup.execute(Unit) {
                        newState { copy(backingUp = false) }
                        loadBackups()
                    }
                }

        disposables += view.restoreClicks.subscribe { backup -> handleViewEvent(view, backup) }

        disposables += view.confirmRestoreIntent.subscribe { backup -> handleEvent(this, backup) }
    }

    private fun loadBackups() {
        disposables += backupRepo.getBackups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { backups -> newState { copy(backups = backups) } }
    }

    fun unbindIntents() = disposables.clear()
}
