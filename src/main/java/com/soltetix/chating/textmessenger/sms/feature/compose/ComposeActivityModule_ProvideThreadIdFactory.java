/*
 * get resolves the activity and returns provideThreadId boxed as a Long, 0 when the intent lacks
 * the threadId extra. Boxing a Kotlin Long never yields null, so the not-null check always passes.
 * create wraps the constructor with the same module and provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ComposeActivityModule for the thread id of the activity, on each get. */
public final class ComposeActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvideThreadIdFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(module.provideThreadId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeActivityModule_ProvideThreadIdFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }
}
