package com.soltetix.chating.textmessenger.sms.feature.backup;

import common.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import y7.a_2;

/**
 * Fills the injectable fields of a BackupActivity from five providers. Which provider feeds which
 * field is fixed by constructor position.
 */
public final class BackupActivity_MembersInjector implements a_2 {
    private final N7.a_2 colorsProvider;
    private final N7.a_2 conversationRepoProvider;
    private final N7.a_2 messageRepoProvider;
    private final N7.a_2 phoneNumberUtilsProvider;
    private final N7.a_2 prefsProvider;

    /**
     * The arguments map by position to colors, conversation repository, message repository, phone
     * number utilities and preferences. Swapping two of them makes the casts in injectMembers fail
     * at runtime.
     */
    public BackupActivity_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new BackupActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * This is the untyped entry point. Passing anything other than a BackupActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BackupActivity) instance);
    }

    /**
     * Each field takes whatever its provider returns at this call. A null from a provider is
     * stored as is.
     */
    public void injectMembers(BackupActivity backupActivity) {
        backupActivity.colors = (Colors) this.colorsProvider.get();
        backupActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        backupActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        backupActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        backupActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
