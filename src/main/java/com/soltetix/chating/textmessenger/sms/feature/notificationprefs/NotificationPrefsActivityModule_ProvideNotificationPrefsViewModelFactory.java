/*
 * Serves NotificationPrefsActivityModule's ViewModel binding: each get() draws a
 * NotificationPrefsViewModel from its provider and passes it through the module method.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Supplies a new NotificationPrefsViewModel, typed only as ViewModel, on each get. */
public final class NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory implements Factory<ViewModel> {
  private final NotificationPrefsActivityModule module;

  private final Provider<NotificationPrefsViewModel> viewModelProvider;

  public NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory(
      NotificationPrefsActivityModule module, Provider<NotificationPrefsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The module returns its argument unchanged, so this check throws NullPointerException with
    // the message only if the provider gives null.
    return Preconditions.checkNotNull(module.provideNotificationPrefsViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory create(
      NotificationPrefsActivityModule module, Provider<NotificationPrefsViewModel> viewModelProvider) {
    return new NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory(module, viewModelProvider);
  }
}
