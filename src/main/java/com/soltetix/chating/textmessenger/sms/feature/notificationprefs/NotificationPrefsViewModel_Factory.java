/*
 * Holds the four providers given to the constructor or to create() and resolves none of them until
 * get(). A provider that fails therefore shows its error only when a view model is requested.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import android.content.Context;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import util.Preferences;

/** Builds a new NotificationPrefsViewModel on every get(), from providers in the order of its constructor. */
public final class NotificationPrefsViewModel_Factory implements Factory<NotificationPrefsViewModel> {
  private final Provider<Long> threadIdProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ConversationRepository> conversationRepoProvider;
  private final Provider<Preferences> prefsProvider;

  public NotificationPrefsViewModel_Factory(Provider<Long> threadIdProvider, Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepoProvider, Provider<Preferences> prefsProvider) {
    this.threadIdProvider = threadIdProvider;
    this.contextProvider = contextProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationPrefsViewModel get() {
    // All four providers are queried on each call, in constructor order, and the Long from
    // threadIdProvider is unboxed for the constructor's non-null parameter.
    return new NotificationPrefsViewModel(threadIdProvider.get(), contextProvider.get(),
        conversationRepoProvider.get(), prefsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static NotificationPrefsViewModel_Factory create(Provider<Long> threadIdProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository> conversationRepoProvider,
      Provider<Preferences> prefsProvider) {
    return new NotificationPrefsViewModel_Factory(threadIdProvider, contextProvider, conversationRepoProvider,
        prefsProvider);
  }
}
