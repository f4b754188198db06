/*
 * Dagger factory that exposes ContactsViewModel under the plain ViewModel type: each get takes
 * whatever the provider returns and passes it through
 * ContactsActivityModule.provideContactsViewModel, which hands the same object back.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ContactsActivityModule for a new ContactsViewModel, typed only as ViewModel,, on each get. */
public final class ContactsActivityModule_ProvideContactsViewModelFactory implements Factory<ViewModel> {
  private final ContactsActivityModule module;

  private final Provider<ContactsViewModel> viewModelProvider;

  public ContactsActivityModule_ProvideContactsViewModelFactory(ContactsActivityModule module,
      Provider<ContactsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Whether each get yields a fresh instance depends on the provider alone.
    return Preconditions.checkNotNull(module.provideContactsViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsActivityModule_ProvideContactsViewModelFactory create(ContactsActivityModule module,
      Provider<ContactsViewModel> viewModelProvider) {
    // create only stores the module and provider; no view model is built until get is called.
    return new ContactsActivityModule_ProvideContactsViewModelFactory(module, viewModelProvider);
  }
}
