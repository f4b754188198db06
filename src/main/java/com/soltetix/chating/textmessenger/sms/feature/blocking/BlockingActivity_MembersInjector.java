/*
 * Supplies a BlockingActivity with colors, both repositories, phone number utilities and
 * preferences from five providers held since construction. The injector is reusable: every
 * injectMembers call fetches a value from each provider and writes it into the activity's fields,
 * overwriting earlier values.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking;

import javax.inject.Provider;

import common.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.MembersInjector;

public final class BlockingActivity_MembersInjector implements MembersInjector {
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider messageRepoProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;

    /**
     * Argument positions map to colors, conversation repository, message repository, phone number
     * utilities and preferences, in that order. A provider in the wrong slot surfaces only as a
     * ClassCastException inside injectMembers.
     */
    public BlockingActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new BlockingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Interface bridge that casts the raw argument; passing anything but a BlockingActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BlockingActivity) instance);
    }

    /**
     * Providers are read in field order. An exception from one leaves the earlier fields already
     * assigned and the later ones untouched.
     */
    public void injectMembers(BlockingActivity blockingActivity) {
        blockingActivity.colors = (Colors) this.colorsProvider.get();
        blockingActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        blockingActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        blockingActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        blockingActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
