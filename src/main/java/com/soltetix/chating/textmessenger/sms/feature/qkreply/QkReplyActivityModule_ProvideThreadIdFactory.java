/*
 * Supplies the quick reply thread id to Dagger as a boxed Long. It does this by asking
 * QkReplyActivityModule.provideThreadId about the activity taken from the provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkReplyActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final QkReplyActivityModule module;

  private final Provider<QkReplyActivity> activityProvider;

  public QkReplyActivityModule_ProvideThreadIdFactory(QkReplyActivityModule module,
      Provider<QkReplyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  public static QkReplyActivityModule_ProvideThreadIdFactory create(
      QkReplyActivityModule module, Provider<QkReplyActivity> activityProvider) {
    return new QkReplyActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }

  /**
   * Returns a primitive long, and provideInstance relies on autoboxing to turn it into the Long
   * that get returns.
   */
  public static long proxyProvideThreadId(QkReplyActivityModule instance,
      QkReplyActivity activity) {
    return instance.provideThreadId(activity);
  }

  public static Long provideInstance(QkReplyActivityModule module,
      Provider<QkReplyActivity> activityProvider) {
    // The activity is fetched from its provider on every call, so the id is computed again each
    // time get runs.
    return   proxyProvideThreadId(module, activityProvider.get());
  }
}
