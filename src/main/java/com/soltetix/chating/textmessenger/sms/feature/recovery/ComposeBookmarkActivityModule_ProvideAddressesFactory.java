/*
 * Supplies the address list for a ComposeBookmarkActivity to the dependency graph: get obtains the
 * activity from its provider, passes it to the module's provideAddresses, and rejects a null
 * result before returning it. Nothing is cached, so every get call fetches the activity and asks
 * the module again.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeBookmarkActivityModule_ProvideAddressesFactory implements Factory<List<String>> {
  private final ComposeBookmarkActivityModule module;

  /**
   * Queried only inside provideInstance, so building the factory never touches the activity
   * provider.
   */
  private final Provider<ComposeBookmarkActivity> activityProvider;

  public ComposeBookmarkActivityModule_ProvideAddressesFactory(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(module, activityProvider);
  }

  public static List<String> provideInstance(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    return proxyProvideAddresses(module, activityProvider.get());
  }

  public static ComposeBookmarkActivityModule_ProvideAddressesFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    return new ComposeBookmarkActivityModule_ProvideAddressesFactory(module, activityProvider);
  }

  public static List<String> proxyProvideAddresses(ComposeBookmarkActivityModule instance,
      ComposeBookmarkActivity activity) {
    List<String> addresses = instance.provideAddresses(activity);
    // A null list from the module throws NullPointerException with this message instead of
    // reaching the caller; an empty list passes.
    Preconditions.checkNotNull(addresses, "Cannot return null from a non-@Nullable @Provides method");
    return addresses;
  }
}
