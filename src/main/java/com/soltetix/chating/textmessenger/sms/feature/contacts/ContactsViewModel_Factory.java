/*
 * Dagger factory for ContactsViewModel that holds one provider per constructor argument. get reads
 * every provider afresh and calls the constructor, so each call builds a new view model from the
 * values the providers give at that moment; whether those values are shared between calls is up to
 * the providers.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;

import dagger.internal.Factory;

import interactor.SearchContacts;
import interactor.SetDefaultPhoneNumber;

import java.util.HashMap;

import javax.inject.Provider;

import util.PhoneNumberUtils;

/** Builds a new ContactsViewModel on every get(), from providers in the order of its constructor. */
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<Boolean> sharingProvider;
  /**
   * Supplies the map of recipients already picked, from address to lookup key.
   */
  private final Provider<HashMap<String, String>> serializedChipsProvider;
  private final Provider<SearchContacts> searchContactsProvider;
  private final Provider<ConversationRepository> conversationRepoProvider;
  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
  private final Provider<SetDefaultPhoneNumber> setDefaultPhoneNumberProvider;

  public ContactsViewModel_Factory(Provider<Boolean> sharingProvider,
      Provider<HashMap<String, String>> serializedChipsProvider,
      Provider<SearchContacts> searchContactsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<SetDefaultPhoneNumber> setDefaultPhoneNumberProvider) {
    // The constructor and create only store providers; no dependency is resolved until get.
    this.sharingProvider = sharingProvider;
    this.serializedChipsProvider = serializedChipsProvider;
    this.searchContactsProvider = searchContactsProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    this.setDefaultPhoneNumberProvider = setDefaultPhoneNumberProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Arguments are passed in constructor order: sharing flag, chips, contact search, conversation
    // repository, number utilities, default-number setter.
    return new ContactsViewModel(sharingProvider.get(), serializedChipsProvider.get(),
        searchContactsProvider.get(), conversationRepoProvider.get(), phoneNumberUtilsProvider.get(),
        setDefaultPhoneNumberProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<Boolean> sharingProvider,
      Provider<HashMap<String, String>> serializedChipsProvider,
      Provider<SearchContacts> searchContactsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<SetDefaultPhoneNumber> setDefaultPhoneNumberProvider) {
    // create is a static twin of the constructor and adds nothing to it.
    return new ContactsViewModel_Factory(sharingProvider, serializedChipsProvider, searchContactsProvider,
        conversationRepoProvider, phoneNumberUtilsProvider, setDefaultPhoneNumberProvider);
  }
}
