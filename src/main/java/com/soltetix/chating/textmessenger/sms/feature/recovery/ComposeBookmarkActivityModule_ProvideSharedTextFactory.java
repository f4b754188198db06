/*
 * Provides the shared text string for a ComposeBookmarkActivity by forwarding the activity from
 * its provider to the module's provideSharedText. The module and provider are fixed at
 * construction, and each get repeats the lookup and the module call, so nothing is remembered
 * between calls.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeBookmarkActivityModule_ProvideSharedTextFactory implements Factory<String> {
  private final ComposeBookmarkActivityModule module;

  private final Provider<ComposeBookmarkActivity> activityProvider;

  public ComposeBookmarkActivityModule_ProvideSharedTextFactory(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkActivity> activityProvider) {
    return proxyProvideSharedText(module, activityProvider.get());
  }

  public static ComposeBookmarkActivityModule_ProvideSharedTextFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    return new ComposeBookmarkActivityModule_ProvideSharedTextFactory(module, activityProvider);
  }

  /**
   * Callable without a factory instance; it applies the same non-null rule as get, so a null text
   * from the module raises NullPointerException while an empty string passes through.
   */
  public static String proxyProvideSharedText(ComposeBookmarkActivityModule instance,
      ComposeBookmarkActivity activity) {
    String sharedText = instance.provideSharedText(activity);
    Preconditions.checkNotNull(sharedText, "Cannot return null from a non-@Nullable @Provides method");
    return sharedText;
  }
}
