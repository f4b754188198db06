/*
 * Fills nine injectable fields of a ComposeBookmarkActivity, for Dagger to call after the activity
 * object is created. The constructor or create captures one provider per field, and injectMembers
 * reads each provider once per call, in declaration order. Colors, the two repositories,
 * phone-number utils and preferences are written directly, while the date formatter, message
 * adapter, navigator and view-model factory go through public static helpers that can set any one
 * of them alone. The adapter comes from the compose feature's MessagesAdapter rather than the
 * bookmark adapter used by BookmarkActivity.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.navigation.Navigator;
import common.Colors;
import common.DateFormatter;
import util.PhoneNumberUtils;
import util.Preferences;

import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

/**
 * Stores providers only; no dependency is resolved until injectMembers is called.
 */
public final class ComposeBookmarkActivity_MembersInjector
    implements MembersInjector<ComposeBookmarkActivity> {
  private final Provider<Colors> colorsProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Typed for MessagesAdapter, so its value has to be assignable to the activity's messageAdapter
   * field; the bookmark screen's adapter type would not fit here.
   */
  private final Provider<MessagesAdapter> messageAdapterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Parameter order matches field order and create's order; Dagger passes providers positionally,
   * and each type here is distinct, so a mix-up would fail to compile.
   */
  public ComposeBookmarkActivity_MembersInjector(
      Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<MessagesAdapter> messageAdapterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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

  public static MembersInjector<ComposeBookmarkActivity> create(
      Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<MessagesAdapter> messageAdapterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ComposeBookmarkActivity_MembersInjector(
        colorsProvider,
        conversationRepoProvider,
        messageRepoProvider,
        phoneNumberUtilsProvider,
        prefsProvider,
        dateFormatterProvider,
        messageAdapterProvider,
        navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Call this before the activity reads any of these fields, since they stay unset until then.
   */
  @Override
  public void injectMembers(ComposeBookmarkActivity instance) {
    // Runs top to bottom, so if one provider throws, the fields after it, including
    // viewModelFactory, remain unset while the earlier ones are already filled.
    instance.colors = colorsProvider.get();
    instance.conversationRepo = conversationRepoProvider.get();
    instance.messageRepo = messageRepoProvider.get();
    instance.phoneNumberUtils = phoneNumberUtilsProvider.get();
    instance.prefs = prefsProvider.get();
    // The remaining four fields are set through static helpers, each receiving a value already
    // taken from its provider.
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectMessageAdapter(instance, messageAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores the formatter as given, with no null check.
   */
  public static void injectDateFormatter(
      ComposeBookmarkActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectMessageAdapter(
      ComposeBookmarkActivity instance, MessagesAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  /**
   * Stores the navigator as given; no copy or check is made.
   */
  public static void injectNavigator(ComposeBookmarkActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the factory that the activity can later use to obtain its view model.
   */
  public static void injectViewModelFactory(
      ComposeBookmarkActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
