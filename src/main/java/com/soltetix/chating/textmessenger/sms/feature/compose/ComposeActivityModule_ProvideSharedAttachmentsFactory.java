/*
 * get hands the activity from its provider to provideSharedAttachments and returns the Attachments
 * it builds. When nothing was shared these are empty rather than null, so the not-null check
 * passes. Each get builds new Attachments from the current intent, and create wraps the
 * constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import com.soltetix.chating.textmessenger.sms.model.Attachments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Asks ComposeActivityModule for the shared attachments of the activity, on each get. */
public final class ComposeActivityModule_ProvideSharedAttachmentsFactory implements Factory<Attachments> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvideSharedAttachmentsFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Attachments get() {
    return Preconditions.checkNotNull(module.provideSharedAttachments(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeActivityModule_ProvideSharedAttachmentsFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvideSharedAttachmentsFactory(module, activityProvider);
  }
}
