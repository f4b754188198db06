/*
 * get passes the activity from its provider to provideQuery, which yields an empty string when the
 * intent has no query extra. A missing extra therefore never trips the not-null check, whose
 * message names the non-nullable provider. create is a static wrapper around the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ComposeActivityModule for the query of the activity, on each get. */
public final class ComposeActivityModule_ProvideQueryFactory implements Factory<String> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvideQueryFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideQuery(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeActivityModule_ProvideQueryFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvideQueryFactory(module, activityProvider);
  }
}
