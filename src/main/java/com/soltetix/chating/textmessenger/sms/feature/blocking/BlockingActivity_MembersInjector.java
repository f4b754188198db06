package com.soltetix.chating.textmessenger.sms.feature.blocking;

import common.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import y7.a_2;

/**
 * Fills the injectable fields of a BlockingActivity from five providers, using the same field set
 * and order as the backup screen.
 */
public final class BlockingActivity_MembersInjector implements a_2 {
    private final N7.a_2 colorsProvider;
    private final N7.a_2 conversationRepoProvider;
    private final N7.a_2 messageRepoProvider;
    private final N7.a_2 phoneNumberUtilsProvider;
    private final N7.a_2 prefsProvider;

    /**
     * The arguments map by position to colors, conversation repository, message repository, phone
     * number utilities and preferences. A mismatched order only shows up as a ClassCastException
     * during injection.
     */
    public BlockingActivity_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new BlockingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Throws ClassCastException if the instance is not a BlockingActivity.
     */
    public void injectMembers(Object instance) {
        injectMembers((BlockingActivity) instance);
    }

    /**
     * Each provider is queried once per injection. A null result is assigned unchanged.
     */
    public void injectMembers(BlockingActivity blockingActivity) {
        blockingActivity.colors = (Colors) this.colorsProvider.get();
        blockingActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        blockingActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        blockingActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        blockingActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
