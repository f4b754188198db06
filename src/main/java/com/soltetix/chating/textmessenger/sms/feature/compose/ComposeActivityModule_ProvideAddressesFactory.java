/*
 * Dagger factory whose get passes the activity from its provider to
 * ComposeActivityModule.provideAddresses, fetching it again on every call. A null result throws a
 * NullPointerException with the given message. That check does not fire for an intent with no
 * addresses, because the module returns an empty list. create is a static wrapper around the
 * constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ComposeActivityModule for the addresses of the activity, on each get. */
public final class ComposeActivityModule_ProvideAddressesFactory implements Factory<List<String>> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvideAddressesFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(module.provideAddresses(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeActivityModule_ProvideAddressesFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvideAddressesFactory(module, activityProvider);
  }
}
