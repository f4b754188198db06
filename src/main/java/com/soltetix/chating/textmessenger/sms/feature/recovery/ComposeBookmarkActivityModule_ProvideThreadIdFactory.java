/*
 * Provides the thread id for a ComposeBookmarkActivity: get fetches the activity, lets the
 * module's provideThreadId compute the id, and returns it boxed as Long. Unlike the object-valued
 * factories beside it, there is no null check, because the id travels as a primitive long.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;

import javax.inject.Provider;

public final class ComposeBookmarkActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final ComposeBookmarkActivityModule module;

  private final Provider<ComposeBookmarkActivity> activityProvider;

  public ComposeBookmarkActivityModule_ProvideThreadIdFactory(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  public static Long provideInstance(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    // The primitive long from proxyProvideThreadId is autoboxed here to match the Long return
    // type.
    return proxyProvideThreadId(module, activityProvider.get());
  }

  public static ComposeBookmarkActivityModule_ProvideThreadIdFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    return new ComposeBookmarkActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }

  public static long proxyProvideThreadId(ComposeBookmarkActivityModule instance,
      ComposeBookmarkActivity activity) {
    return instance.provideThreadId(activity);
  }
}
