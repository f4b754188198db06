package com.soltetix.chating.textmessenger.sms.feature.customization.background;

import theme.Colors;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

public final class CustomizeActivity_MembersInjector implements y7.a_2 {
    private final N7.a_2 colorsProvider;
    private final N7.a_2 conversationRepoProvider;
    private final N7.a_2 messageRepoProvider;
    private final N7.a_2 phoneNumberUtilsProvider;
    private final N7.a_2 prefsProvider;

    /**
     * Argument order decides which field each value lands in: colors, conversation repo, message
     * repo, phone number utils, then prefs.
     */
    public CustomizeActivity_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static y7.a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new CustomizeActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Casts before delegating, so passing anything but a CustomizeActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((CustomizeActivity) obj);
    }

    /**
     * Calls get() on every injection and casts each result. Fields are set in this order, so a
     * failing later cast leaves the earlier ones already assigned.
     */
    public void injectMembers(CustomizeActivity customizeActivity) {
        customizeActivity.colors = (Colors) this.colorsProvider.get();
        customizeActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        customizeActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        customizeActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        customizeActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
