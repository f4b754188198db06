/*
 * Dagger factory for the recipients already picked: each get takes the current ContactsActivity
 * from the provider and returns what ContactsActivityModule.provideChips builds from its intent,
 * with no caching, so repeated calls give separate maps.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts;

import java.util.HashMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ContactsActivityModule for the recipients already picked, on each get. */
public final class ContactsActivityModule_ProvideChipsFactory implements Factory<HashMap<String, String>> {
  private final ContactsActivityModule module;

  private final Provider<ContactsActivity> activityProvider;

  public ContactsActivityModule_ProvideChipsFactory(ContactsActivityModule module,
      Provider<ContactsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HashMap<String, String> get() {
    // provideChips falls back to an empty map when the extra is missing or is not a map, so this
    // check is handed a map in either case.
    return Preconditions.checkNotNull(module.provideChips(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsActivityModule_ProvideChipsFactory create(ContactsActivityModule module,
      Provider<ContactsActivity> activityProvider) {
    return new ContactsActivityModule_ProvideChipsFactory(module, activityProvider);
  }
}
