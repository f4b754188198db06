/*
 * Each static method assigns one lateinit field directly, so both must run before onCreate reads
 * the adapter or creates the view model.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;

/** Sets QkReplyActivity's own injected fields; QkReplyComponent calls them. */
public final class QkReplyActivity_MembersInjector {

  public static void injectAdapter(QkReplyActivity instance, MessagesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(QkReplyActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
