/*
 * Fills the five dependency fields of a BackupActivity from five providers supplied at
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers on an existing activity. Each call asks every provider for a value, so whether
 * activities share instances depends on how those providers are scoped.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup;

import javax.inject.Provider;

import common.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.MembersInjector;

public final class BackupActivity_MembersInjector implements MembersInjector {
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider messageRepoProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;

    /**
     * Providers are positional: the first feeds colors, then the conversation repository, message
     * repository, phone number utilities and preferences. Swapping two arguments shows up as a
     * ClassCastException at injection time.
     */
    public BackupActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new BackupActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Untyped entry point from the MembersInjector interface; any argument that is not a
     * BackupActivity fails the cast.
     */
    public void injectMembers(Object instance) {
        injectMembers((BackupActivity) instance);
    }

    public void injectMembers(BackupActivity backupActivity) {
        backupActivity.colors = (Colors) this.colorsProvider.get();
        backupActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        backupActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        backupActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        backupActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
