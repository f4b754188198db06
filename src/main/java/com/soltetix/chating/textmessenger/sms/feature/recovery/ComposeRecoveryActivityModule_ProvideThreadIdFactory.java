/*
 * Provides the thread id of a ComposeRecoveryActivity: get resolves the activity, asks the
 * module's provideThreadId for the id and returns it as a Long.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryActivity> activityProvider;

  public ComposeRecoveryActivityModule_ProvideThreadIdFactory(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  public static Long provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    return proxyProvideThreadId(module, activityProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideThreadIdFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    return new ComposeRecoveryActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }

  /**
   * Returns a primitive long, so no null check is applied; provideInstance boxes the value to
   * Long.
   */
  public static long proxyProvideThreadId(ComposeRecoveryActivityModule instance,
      ComposeRecoveryActivity activity) {
    return instance.provideThreadId(activity);
  }
}
