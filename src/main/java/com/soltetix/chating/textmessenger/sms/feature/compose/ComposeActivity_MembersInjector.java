/*
 * Six static setters, each writing one dependency straight into a ComposeActivity field. None of
 * them checks its argument or calls anything else, so a field the caller skips keeps whatever
 * value it had before. The caller decides the order; the setters do not depend on one another.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ChipsAdapter;

import common.DateFormatter;

/**
 * Sets ComposeActivity's own injected fields, one per method; ComposeActivitySubcomponent calls
 * them.
 */
public final class ComposeActivity_MembersInjector {

  public static void injectNavigator(ComposeActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ComposeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored as given; no view model is created at this point.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMessageAdapter(ComposeActivity instance, MessagesAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  public static void injectAttachmentAdapter(ComposeActivity instance,
      AttachmentAdapter attachmentAdapter) {
    instance.attachmentAdapter = attachmentAdapter;
  }

  public static void injectChipsAdapter(ComposeActivity instance, ChipsAdapter chipsAdapter) {
    instance.chipsAdapter = chipsAdapter;
  }

  public static void injectDateFormatter(ComposeActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
