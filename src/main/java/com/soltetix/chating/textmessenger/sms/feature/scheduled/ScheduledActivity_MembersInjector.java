/*
 * Assigns ScheduledActivity's four @Inject lateinit fields by direct writes, one field per method,
 * with no checks. No method reads another field, so their order does not matter; all four have to
 * be set before onCreate uses the dialog, adapter or factory.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.ColorPickerDialog;
import common.FontProvider;

/** Sets ScheduledActivity's own injected fields; ScheduledComponent calls them. */
public final class ScheduledActivity_MembersInjector {

  public static void injectDialog(ScheduledActivity instance, ColorPickerDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectFontProvider(ScheduledActivity instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectMessageAdapter(ScheduledActivity instance, ScheduledMessageAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  public static void injectViewModelFactory(ScheduledActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
