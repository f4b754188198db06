/*
 * Dagger factory for the sharing flag: each get reads the current ContactsActivity from the
 * provider and returns what provideIsSharing takes from its intent, which is false when the
 * "sharing" extra is absent.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ContactsActivityModule for whether the activity was opened to share, on each get. */
public final class ContactsActivityModule_ProvideIsSharingFactory implements Factory<Boolean> {
  private final ContactsActivityModule module;

  private final Provider<ContactsActivity> activityProvider;

  public ContactsActivityModule_ProvideIsSharingFactory(ContactsActivityModule module,
      Provider<ContactsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideIsSharing(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsActivityModule_ProvideIsSharingFactory create(ContactsActivityModule module,
      Provider<ContactsActivity> activityProvider) {
    // create only stores its arguments; the intent is read on each get, not here.
    return new ContactsActivityModule_ProvideIsSharingFactory(module, activityProvider);
  }
}
