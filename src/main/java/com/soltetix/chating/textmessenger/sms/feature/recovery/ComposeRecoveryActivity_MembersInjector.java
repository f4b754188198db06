/*
 * Fills the injectable fields of a ComposeRecoveryActivity from nine providers supplied at
 * construction. injectMembers calls each provider once and stores the result on the activity,
 * first assigning colors, the two repositories, phone number utilities and preferences directly,
 * then setting the date formatter, message adapter, navigator and view model factory through
 * static helper methods. The helpers can also be called on their own to set a single field. The
 * activity must already exist, since this class only assigns fields and never creates it.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import app.navigation.Navigator;

import common.DateFormatter;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;
import common.Colors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComposeRecoveryActivity_MembersInjector implements MembersInjector<ComposeRecoveryActivity> {
  /**
   * Providers are held rather than their values, so every injectMembers call fetches fresh values
   * from each one.
   */
  private final Provider<Colors> colorsProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<MessagesAdapter> messageAdapterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ComposeRecoveryActivity_MembersInjector(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<MessagesAdapter> messageAdapterProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.colorsProvider = colorsProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.messageAdapterProvider = messageAdapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; the nine providers must be passed in the same order as the
   * fields they fill.
   */
  public static MembersInjector<ComposeRecoveryActivity> create(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<MessagesAdapter> messageAdapterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ComposeRecoveryActivity_MembersInjector(colorsProvider, conversationRepoProvider, messageRepoProvider, phoneNumberUtilsProvider, prefsProvider, dateFormatterProvider, messageAdapterProvider, navigatorProvider, viewModelFactoryProvider);
  }

  /**
   * Assignments run in the order listed; if a provider throws, fields set earlier stay set and
   * later ones are left untouched. Calling this twice on the same activity replaces every field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ComposeRecoveryActivity instance) {
    instance.colors = colorsProvider.get();
    instance.conversationRepo = conversationRepoProvider.get();
    instance.messageRepo = messageRepoProvider.get();
    instance.phoneNumberUtils = phoneNumberUtilsProvider.get();
    instance.prefs = prefsProvider.get();
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectMessageAdapter(instance, messageAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets only dateFormatter, with no null check, so a null argument is stored as is.
   */
  public static void injectDateFormatter(ComposeRecoveryActivity instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectMessageAdapter(ComposeRecoveryActivity instance,
      MessagesAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  public static void injectNavigator(ComposeRecoveryActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Like the other helpers, it overwrites any view model factory already on the activity.
   */
  public static void injectViewModelFactory(ComposeRecoveryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
