/*
 * Writes the two lateinit fields directly. Both must be set before the activity reads
 * previewModeDialog or its lazy viewModel, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.ColorPickerDialog;

/** Sets NotificationPrefsActivity's own injected fields; NotificationPrefsInjector calls them. */
public final class NotificationPrefsActivity_MembersInjector {

  public static void injectPreviewModeDialog(NotificationPrefsActivity instance, ColorPickerDialog previewModeDialog) {
    instance.previewModeDialog = previewModeDialog;
  }

  public static void injectViewModelFactory(NotificationPrefsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
