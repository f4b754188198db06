/*
 * Provides the shared text for a ComposeRecoveryActivity by handing the activity from its provider
 * to the module's provideSharedText and returning the string after a null check. The factory keeps
 * only the module and provider it was built with, so each get call asks both again.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideSharedTextFactory implements Factory<String> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryActivity> activityProvider;

  public ComposeRecoveryActivityModule_ProvideSharedTextFactory(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    return proxyProvideSharedText(module, activityProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideSharedTextFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    return new ComposeRecoveryActivityModule_ProvideSharedTextFactory(module, activityProvider);
  }

  /**
   * Same rule as get without needing a factory: a null string from the module raises
   * NullPointerException, while an empty one is returned.
   */
  public static String proxyProvideSharedText(ComposeRecoveryActivityModule instance,
      ComposeRecoveryActivity activity) {
    String sharedText = instance.provideSharedText(activity);
    Preconditions.checkNotNull(sharedText, "Cannot return null from a non-@Nullable @Provides method");
    return sharedText;
  }
}
