/*
 * Acts as the view for ContactsViewModel. After layout and injection, onCreate binds the view
 * model, which listens to the search text, row taps and number picks, and calls render with each
 * new state. When the state holds a selected contact and no dialog is open, a dialog lists its
 * numbers. Choosing a number emits its id and an always flag; cancelling emits null and false.
 * finish(result) returns the chosen chips to the caller.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import app.util4.CommonUtils
import com.jakewharton.rxbinding2.widget.textChanges
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItem
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItemAdapter
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.PhoneNumberPickerAdapter
import com.soltetix.chating.textmessenger.sms.model.Contact
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ui.listeners.ContactsDialog
import ui.listeners.DialogButtonListener
import javax.inject.Inject

/**
 * The contact picker ComposeActivity opens: a search field over the numbers, recent conversations
 * and contacts. The result carries the "chips" extra (address to lookup key).
 */
class ContactsActivity : BaseActivity(), ContactsContract {

    /**
     * Filled by CommonUtils.injectActivity, which runs before super.onCreate.
     */
    @Inject
    lateinit var contactsAdapter: ComposeItemAdapter

    @Inject
    lateinit var phoneNumberAdapter: PhoneNumberPickerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view is looked up only when first read, after setContentView.
     */
    override val queryChangedIntent: Observable<CharSequence> by lazy {
        findViewById<TextSMSEditText>(R.id.search).textChanges()
    }
    /**
     * Lazy because contactsAdapter is injected after construction.
     */
    override val composeItemPressedIntent: Observable<ComposeItem> by lazy { contactsAdapter.clicks }
    /**
     * The chosen number's id, null when the dialog is cancelled, paired with whether to make it
     * the default.
     */
    override val phoneNumberSelectedIntent: Subject<Pair<Long?, Boolean>> = PublishSubject.create()

    /**
     * Lazy, so viewModelFactory is injected before the view model is created.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ContactsViewModel::class.java] }

    /**
     * The open dialog. It stops each new render from opening another dialog while the same contact
     * stays selected.
     */
    private var phoneNumberDialog: ContactsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)
        showBackButton(true)
        findViewById<RecyclerView>(R.id.contacts).adapter = contactsAdapter
        // Bound last, once the adapter and layout are in place.
        viewModel.bindView(this)
    }

    override fun render(state: ContactsState) {
        contactsAdapter.data = state.composeItems
        val contact = state.selectedContact
        // With a contact selected and a dialog already open, nothing happens. A null contact
        // forgets the dialog, so the next selection opens a new one.
        when {
            contact != null && phoneNumberDialog == null -> showPhoneNumbers(contact)
            contact == null -> phoneNumberDialog = null
        }
    }

    /** Which number of the contact: just this once (negative button) or always (positive button, it becomes the default). */
    private fun showPhoneNumbers(contact: Contact) {
        phoneNumberAdapter.data = contact.numbers
        // The first number is preselected; a contact with no numbers leaves nothing selected.
        phoneNumberAdapter.selectedItem = contact.numbers.firstOrNull()?.id
        val dialog = ContactsDialog(this)
        dialog.setTitle(contact.name)
        dialog.contentView.findViewById<RecyclerView>(R.id.phoneNumbers).adapter = phoneNumberAdapter
        dialog.positiveAction = { pickPhoneNumber(dialog, true) }
        dialog.negativeAction = { pickPhoneNumber(dialog, false) }
        dialog.contentView.findViewById<View>(R.id.always).setOnClickListener(DialogButtonListener(dialog, 0))
        dialog.contentView.findViewById<View>(R.id.justOnce).setOnClickListener(DialogButtonListener(dialog, 1))
        // Dismissing without a choice tells the view model that no number was picked.
        dialog.setOnCancelListener { phoneNumberSelectedIntent.onNext(null to false) }
        phoneNumberDialog = dialog
        dialog.show()
    }

    private fun pickPhoneNumber(dialog: ContactsDialog, always: Boolean) {
        // The dialog closes before the pick is emitted.
        dialog.dismiss()
        phoneNumberSelectedIntent.onNext(phoneNumberAdapter.selectedItem to always)
    }

    override fun finish(result: HashMap<String, String?>) {
        // The chips map goes back under the "chips" extra, and the activity then closes with
        // RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("chips", result))
        finish()
    }
}
