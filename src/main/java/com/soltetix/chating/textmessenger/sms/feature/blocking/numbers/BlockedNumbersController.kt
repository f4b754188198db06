/*
 * Shows the blocked numbers in a RecyclerView and passes the user's actions to a
 * BlockedNumbersPresenter through three subjects: unblock ids from the adapter, add-button taps,
 * and numbers typed into the add dialog. The presenter and PhoneNumberUtils come from the app
 * component at construction. The presenter is bound on each attach and unbound on each detach, so
 * its subscriptions live only while the view is attached. In return the presenter calls render
 * with the list and showAddDialog on an add tap.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.util3.AppUtils
import com.bluelinelabs.conductor.Controller
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import util.PhoneNumberUtils

/** The blocked numbers, a button to add one and, on each, one to remove it. */
class BlockedNumbersController : Controller(), BlockedNumbersView {

    companion object {
        /** The add dialog closed: its field is no longer formatted. */
        @JvmStatic
        fun onDialogDismissed(textWatcher: BlockedNumberTextWatcher, dialog: DialogInterface) = textWatcher.dispose()
    }

    private val presenter: BlockedNumbersPresenter
    private val phoneNumberUtils: PhoneNumberUtils
    private val adapter = BlockedNumbersAdapter()

    /**
     * This is the adapter's own subject, so row taps reach the presenter with no relay in between.
     */
    override val unblockAddress: Subject<Long> = adapter.unblockAddress
    override val addAddress: Subject<Unit> = PublishSubject.create()
    override val saveAddress: Subject<String> = PublishSubject.create()

    init {
        val component = AppUtils.appComponent as AppComponent
        presenter = BlockedNumbersPresenter(component.blockingRepositoryProvider.get() as BlockingRepository)
        phoneNumberUtils = component.phoneNumberUtilsProvider.get() as PhoneNumberUtils
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.blocked_numbers_controller, container, false)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.emptyView = view.findViewById(R.id.empty)
        view.findViewById<View>(R.id.add).setOnClickListener { addAddress.onNext(Unit) }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.blocking_numbers)
        presenter.bindIntents(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.unbindIntents()
    }

    override fun render(state: BlockedNumbersState) = adapter.updateData(state.numbers)

    override fun showAddDialog() {
        // Without an activity, for example after detach, the tap shows nothing.
        val activity = activity ?: return
        val input = EditText(activity).apply {
            setHint(R.string.blocking_numbers_hint)
            inputType = InputType.TYPE_CLASS_PHONE
        }
        // The watcher attaches itself here. The dismiss listener removes it however the dialog
        // closes, whether by block, cancel or back.
        val textWatcher = BlockedNumberTextWatcher(input, phoneNumberUtils)
        AlertDialog.Builder(activity)
                .setTitle(R.string.blocking_numbers_add)
                .setView(input)
                .setPositiveButton(R.string.menu_block) { _, _ -> saveAddress.onNext(input.text.toString()) }
                .setNegativeButton(R.string.button_cancel, null)
                .setOnDismissListener { dialog -> onDialogDismissed(textWatcher, dialog) }
                .show()
    }
}
