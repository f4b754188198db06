/*
 * Conductor controller that joins the backup screen's views to BackupPresenter. At construction,
 * the members injector fills adapter, dateFormatter and presenter from the app component, before
 * onCreateView can run. The presenter is bound on attach and unbound on detach. It drives the
 * screen through render and confirmRestore. The screen answers through backupClicks, restoreClicks
 * (the adapter's selected backups) and confirmRestoreIntent.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.BackupUseCase
import app.injection.AppComponent
import app.util3.AppUtils
import com.bluelinelabs.conductor.Controller
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.BackupFile
import common.DateFormatter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Provider

/** The backup screen of BackupActivity: "back up now", and the backups to restore from. */
class BackupController : Controller(), BackupView {

    lateinit var adapter: BackupAdapter
    lateinit var dateFormatter: DateFormatter
    lateinit var presenter: BackupPresenter

    override val backupClicks: Subject<Unit> = PublishSubject.create()
    /**
     * Lazy because initializers run in declaration order. An eager read here would come before
     * init injects adapter and throw on the uninitialized lateinit.
     */
    override val restoreClicks by lazy { adapter.backupSelected }
    override val confirmRestoreIntent: Subject<BackupFile> = PublishSubject.create()

    init {
        val component = AppUtils.appComponent as AppComponent
        BackupController_MembersInjector.create(
                BackupAdapter_Factory.create(component.contextProvider, component.dateFormatterProvider),
                component.dateFormatterProvider,
                Provider {
                    // The presenter gets its own BackupUseCase over the same backup repository it
                    // is given.
                    BackupPresenter(component.contextProvider.get() as Context, component.getBackupRepository(),
                            BackupUseCase(component.getBackupRepository()))
                }
        ).injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.backup_controller, container, false)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.emptyView = view.findViewById(R.id.empty)
        view.findViewById<View>(R.id.backup).setOnClickListener { backupClicks.onNext(Unit) }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.drawer_backup)
        presenter.bindIntents(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.unbindIntents()
    }

    override fun render(state: BackupState) {
        // With no view the state is skipped. Each render sets every part from the whole state, so
        // the next one after the view exists makes up for it.
        val view = view ?: return
        adapter.data = state.backups
        // The backup button is disabled and the progress view shown while a backup runs, so a
        // backup cannot be started twice from this screen.
        view.findViewById<View>(R.id.backup).isEnabled = !state.backingUp
        view.findViewById<View>(R.id.progress).visibility = if (state.backingUp) View.VISIBLE else View.GONE
    }

    override fun confirmRestore(backup: BackupFile) {
        // With no activity, no dialog appears and no intent is sent. Only the positive button
        // emits the backup; cancel sends nothing.
        AlertDialog.Builder(activity ?: return)
                .setTitle(R.string.restore)
                .setMessage(R.string.backup_restore_confirm)
                .setPositiveButton(R.string.restore) { _, _ -> confirmRestoreIntent.onNext(backup) }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
    }
}
