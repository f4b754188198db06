/*
 * Turns one module method into a Provider of Attachments: get() takes the current
 * ComposeBookmarkActivity from activityProvider, passes it to provideSharedAttachments and returns
 * the result. A null from the module throws NullPointerException with the @Provides message
 * instead of reaching the screen. The static create does the same as the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;
import com.soltetix.chating.textmessenger.sms.model.Attachments;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the shared attachments for the bookmark compose screen, asked of the module on every call. */
public final class ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory implements Factory<Attachments> {
  private final ComposeBookmarkActivityModule module;

  private final Provider<ComposeBookmarkActivity> activityProvider;

  public ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Attachments get() {
    // The activity is fetched again on every call, so the attachments match whatever activity the
    // provider gives at that moment.
    return Preconditions.checkNotNull(module.provideSharedAttachments(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkActivity> activityProvider) {
    return new ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory(module, activityProvider);
  }
}
