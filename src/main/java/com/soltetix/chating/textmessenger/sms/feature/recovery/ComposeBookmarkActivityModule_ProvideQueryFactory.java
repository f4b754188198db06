/*
 * Provides the query string for a ComposeBookmarkActivity: get asks the activity provider for the
 * activity, passes it to the module's provideQuery, and returns the result once it is known to be
 * non-null. The static create and proxyProvideQuery methods let other wiring code build the
 * factory or call the module directly with the same null check.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeBookmarkActivityModule_ProvideQueryFactory implements Factory<String> {
  private final ComposeBookmarkActivityModule module;

  private final Provider<ComposeBookmarkActivity> activityProvider;

  public ComposeBookmarkActivityModule_ProvideQueryFactory(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    return proxyProvideQuery(module, activityProvider.get());
  }

  public static ComposeBookmarkActivityModule_ProvideQueryFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    return new ComposeBookmarkActivityModule_ProvideQueryFactory(module, activityProvider);
  }

  public static String proxyProvideQuery(ComposeBookmarkActivityModule instance,
      ComposeBookmarkActivity activity) {
    String query = instance.provideQuery(activity);
    // An empty string passes this check; only null is rejected, with a NullPointerException.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }
}
