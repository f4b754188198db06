/*
 * Provides the address list for a ComposeRecoveryActivity, mirroring the bookmark screen's
 * factory: get takes the activity from its provider, calls the module's provideAddresses with it,
 * and returns the list after a null check. No value is stored, so each get call reaches the
 * provider and the module again.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideAddressesFactory implements Factory<List<String>> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryActivity> activityProvider;

  public ComposeRecoveryActivityModule_ProvideAddressesFactory(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(module, activityProvider);
  }

  public static List<String> provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    return proxyProvideAddresses(module, activityProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideAddressesFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    return new ComposeRecoveryActivityModule_ProvideAddressesFactory(module, activityProvider);
  }

  public static List<String> proxyProvideAddresses(ComposeRecoveryActivityModule instance,
      ComposeRecoveryActivity activity) {
    List<String> addresses = instance.provideAddresses(activity);
    // Only null is refused; an empty list is returned as is. A null result throws
    // NullPointerException with this message.
    Preconditions.checkNotNull(addresses, "Cannot return null from a non-@Nullable @Provides method");
    return addresses;
  }
}
