/*
 * Provides the Attachments shared into a ComposeRecoveryActivity: get resolves the activity,
 * passes it to the module's provideSharedAttachments, and returns the result after confirming it
 * is not null. Each call repeats the lookup and the module call, so two get calls may return
 * different Attachments objects if the module builds a new one each time.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import com.soltetix.chating.textmessenger.sms.model.Attachments;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory implements Factory<Attachments> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryActivity> activityProvider;

  public ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Attachments get() {
    return provideInstance(module, activityProvider);
  }

  public static Attachments provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryActivity> activityProvider) {
    return proxyProvideSharedAttachments(module, activityProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryActivity> activityProvider) {
    return new ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory(module, activityProvider);
  }

  public static Attachments proxyProvideSharedAttachments(ComposeRecoveryActivityModule instance,
      ComposeRecoveryActivity activity) {
    Attachments attachments = instance.provideSharedAttachments(activity);
    // The check is on the reference only; the content of the returned Attachments is not
    // inspected.
    Preconditions.checkNotNull(attachments, "Cannot return null from a non-@Nullable @Provides method");
    return attachments;
  }
}
