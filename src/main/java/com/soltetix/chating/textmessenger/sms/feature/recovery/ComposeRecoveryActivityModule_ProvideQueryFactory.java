/*
 * Provides the query string for a ComposeRecoveryActivity: the activity comes from its provider on
 * each get, the module's provideQuery turns it into a string, and a null string is rejected before
 * return.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideQueryFactory implements Factory<String> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryActivity> activityProvider;

  public ComposeRecoveryActivityModule_ProvideQueryFactory(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    // The activity lookup happens here, per call, so constructing the factory never calls the
    // activity provider.
    return proxyProvideQuery(module, activityProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideQueryFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    return new ComposeRecoveryActivityModule_ProvideQueryFactory(module, activityProvider);
  }

  public static String proxyProvideQuery(ComposeRecoveryActivityModule instance,
      ComposeRecoveryActivity activity) {
    String query = instance.provideQuery(activity);
    // Null fails with NullPointerException; an empty query string is allowed.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }
}
