/*
 * Dagger members injector that fills five fields of CustomizeActivity from five providers. create
 * or the constructor stores the providers by position, and injectMembers later pulls one value
 * from each provider and assigns it to the matching activity field. Nothing is cached here, so
 * each injection call reads every provider again.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background;

import javax.inject.Provider;
import dagger.MembersInjector;

import common.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

public final class CustomizeActivity_MembersInjector implements MembersInjector {
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider messageRepoProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;

    /**
     * The order is colors, conversation repository, message repository, phone-number utilities,
     * then preferences. Providers given in a different order show up as ClassCastException inside
     * injectMembers rather than here.
     */
    public CustomizeActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new CustomizeActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Untyped entry point for the MembersInjector interface. It casts to CustomizeActivity, so any
     * other object throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((CustomizeActivity) obj);
    }

    /**
     * Each provider's get runs once per call, and its value is cast to the field's type before it
     * is assigned.
     */
    public void injectMembers(CustomizeActivity customizeActivity) {
        customizeActivity.colors = (Colors) this.colorsProvider.get();
        customizeActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        customizeActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        customizeActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        customizeActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
