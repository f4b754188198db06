/*
 * Fills five fields of an existing SettingsActivity instead of constructing one. create or the
 * constructor stores the providers, and each injectMembers call draws one fresh value from each of
 * them and assigns it straight into the activity.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import javax.inject.Provider;

import common.Colors;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.MembersInjector;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
   private final Provider<Colors> colorsProvider;
   private final Provider<ConversationRepository> conversationRepoProvider;
   private final Provider<MessageRepository> messageRepoProvider;
   private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
   private final Provider<Preferences> prefsProvider;

   public SettingsActivity_MembersInjector(final Provider<Colors> colorsProvider,
      final Provider<ConversationRepository> conversationRepoProvider,
      final Provider<MessageRepository> messageRepoProvider,
      final Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      final Provider<Preferences> prefsProvider) {
      this.colorsProvider = colorsProvider;
      this.conversationRepoProvider = conversationRepoProvider;
      this.messageRepoProvider = messageRepoProvider;
      this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
      this.prefsProvider = prefsProvider;
   }

   /**
    * Static entry point with the same positional order as the constructor: colors, conversation
    * repository, message repository, phone number utilities, preferences.
    */
   public static MembersInjector<SettingsActivity> create(final Provider<Colors> arg0,
      final Provider<ConversationRepository> arg1, final Provider<MessageRepository> arg2,
      final Provider<PhoneNumberUtils> arg3, final Provider<Preferences> arg4) {
      return new SettingsActivity_MembersInjector(arg0, arg1, arg2, arg3, arg4);
   }

   /**
    * Writes the fields directly, so they must stay visible to this package and non-final in
    * SettingsActivity; fields are assigned in the order shown, and a provider that throws leaves
    * the later fields unset.
    */
   public void injectMembers(final SettingsActivity instance) {
      instance.colors = this.colorsProvider.get();
      instance.conversationRepo = this.conversationRepoProvider.get();
      instance.messageRepo = this.messageRepoProvider.get();
      instance.phoneNumberUtils = this.phoneNumberUtilsProvider.get();
      instance.prefs = this.prefsProvider.get();
   }
}
