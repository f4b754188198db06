/*
 * Fills the injectable fields of a RecoveryActivity from seven providers. injectMembers asks each
 * provider once per call and writes the result straight into the activity's field. Five fields are
 * set inline, and the message adapter and view-model factory are set through static helpers that
 * can also be called on their own. The fields are assigned directly, so they must be visible from
 * this package, and injectMembers must run before the activity reads any of them.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import common.Colors;

import dagger.MembersInjector;

public final class RecoveryActivity_MembersInjector implements MembersInjector<RecoveryActivity> {
  private final Provider<Colors> colorsProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<RecoveryMessageAdapter> messageAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecoveryActivity_MembersInjector(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<RecoveryMessageAdapter> messageAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.colorsProvider = colorsProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.messageAdapterProvider = messageAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, with arguments in the same order
   * as the constructor.
   */
  public static MembersInjector<RecoveryActivity> create(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<RecoveryMessageAdapter> messageAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecoveryActivity_MembersInjector(colorsProvider, conversationRepoProvider, messageRepoProvider, phoneNumberUtilsProvider, prefsProvider, messageAdapterProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are asked in order, from colors to viewModelFactory. If one throws, the fields after
   * it stay unassigned, while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(RecoveryActivity instance) {
    instance.colors = colorsProvider.get();
    instance.conversationRepo = conversationRepoProvider.get();
    instance.messageRepo = messageRepoProvider.get();
    instance.phoneNumberUtils = phoneNumberUtilsProvider.get();
    instance.prefs = prefsProvider.get();
    injectMessageAdapter(instance, messageAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Replaces any adapter already on the activity. Called alone, it sets only this field.
   */
  public static void injectMessageAdapter(RecoveryActivity instance,
      RecoveryMessageAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  /**
   * Sets only the view-model factory field and leaves the other six untouched.
   */
  public static void injectViewModelFactory(RecoveryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
