/*
 * Static setters, each writing one dependency straight into a ContactsActivity field: the contacts
 * list adapter, the adapter for choosing among a contact's numbers, and the factory for view
 * models. Each stores its argument unchanged, with no null check.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItemAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.PhoneNumberPickerAdapter;

/** Sets ContactsActivity's own injected fields, one per method; ContactsInjector calls them. */
public final class ContactsActivity_MembersInjector {

  public static void injectContactsAdapter(ContactsActivity instance, ComposeItemAdapter contactsAdapter) {
    instance.contactsAdapter = contactsAdapter;
  }

  public static void injectPhoneNumberAdapter(ContactsActivity instance,
      PhoneNumberPickerAdapter phoneNumberAdapter) {
    instance.phoneNumberAdapter = phoneNumberAdapter;
  }

  public static void injectViewModelFactory(ContactsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
