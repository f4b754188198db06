/*
 * Screen logic for the contact picker, driven by three view streams that each end with the view's
 * lifecycle scope. Each new trimmed query rebuilds the list in a fixed order: the typed number,
 * recent conversations, then contacts. A press either finishes at once with recipients or stores a
 * contact in state so the view can ask which number; that answer clears the stored contact and
 * finishes.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts

import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItem
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import interactor.SearchContacts
import interactor.SetDefaultPhoneNumber
import io.reactivex.rxkotlin.withLatestFrom
import util.PhoneNumberUtils

/**
 * Lists, for the query typed, the number itself, the recent conversations and the contacts that
 * match it, leaving out the contacts already picked (serializedChips: address to lookup key). A
 * contact with several numbers and no default asks which one.
 */
class ContactsViewModel(
    sharing: Boolean,
    serializedChips: HashMap<String, String?>,
    private val searchContacts: SearchContacts,
    private val conversationRepo: ConversationRepository,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val setDefaultPhoneNumber: SetDefaultPhoneNumber
) : BaseViewModel<ContactsContract, ContactsState>(ContactsState()) {

    /**
     * Lookup keys of the contacts already picked; chips for plain numbers carry null and are
     * dropped, so they never hide a contact.
     */
    private val pickedLookupKeys = serializedChips.values.filterNotNull().toSet()

    /** Recent conversations are offered only when writing a new message, not when sharing to someone. */
    private val showRecent = !sharing

    override fun bindView(view: ContactsContract) {
        super.bindView(view)

        view.queryChangedIntent
                .map { query -> query.toString().trim() }
                .distinctUntilChanged()
                .autoDispose(view.scope())
                .subscribe { query ->
                    val contacts = searchContacts.search(query).filter { contact -> contact.lookupKey !in pickedLookupKeys }
                    // The raw query is offered as a number only if it is non-empty, holds just
                    // digits, + - ( ) or spaces, and no listed contact has the same number per
                    // isSameNumber; "555-1234" qualifies, "Ann" does not.
                    val number = query.takeIf { query.isNotEmpty() && query.all { it.isDigit() || it in "+-() " } }
                            ?.takeIf { contacts.none { contact -> contact.numbers.any { phoneNumberUtils.isSameNumber(it.address, query) } } }
                    // When sharing this is empty; otherwise an empty query keeps every
                    // conversation, and any other query must appear in the title, case ignored.
                    val recent = conversationRepo.getConversations().takeIf { showRecent }.orEmpty()
                            .filter { conversation -> query.isEmpty() || conversation.title.contains(query, true) }
                    val items = listOfNotNull(number?.let(ComposeItem::New)) +
                            recent.map(ComposeItem::Recent) + contacts.map(ComposeItem::Person)
                    newState { copy(query = query, composeItems = items) }
                }

        view.composeItemPressedIntent
                .autoDispose(view.scope())
                .subscribe { item ->
                    when (item) {
                        is ComposeItem.New -> view.finish(hashMapOf(item.address to null))
                        is ComposeItem.Recent -> view.finish(HashMap(item.value.recipients.associate { it.address to it.contact?.lookupKey }))
                        is ComposeItem.Person -> {
                            val contact = item.value
                            // A single number is used as is; with several, the one marked default
                            // is used; with none, or several and no default, the result is null
                            // and the view must ask.
                            val number = contact.numbers.singleOrNull() ?: contact.numbers.firstOrNull { it.isDefault }
                            when (number) {
                                null -> newState { copy(selectedContact = contact) }
                                else -> view.finish(hashMapOf(number.address to contact.lookupKey))
                            }
                        }
                    }
                }

        view.phoneNumberSelectedIntent
                .withLatestFrom(state) { (numberId, always), state -> Triple(numberId, always, state.selectedContact) }
                .autoDispose(view.scope())
                .subscribe { (numberId, always, contact) ->
                    newState { copy(selectedContact = null) }
                    // The contact comes from the state at the moment the answer arrives, and it
                    // was already cleared above, so the prompt closes either way; a null id or an
                    // unknown number stops here.
                    val number = contact?.numbers?.firstOrNull { it.id == numberId } ?: return@subscribe
                    if (always) setDefaultPhoneNumber.execute(SetDefaultPhoneNumber.Params(contact.lookupKey, number.id))
                    view.finish(hashMapOf(number.address to contact.lookupKey))
                }
    }
}
