package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import common.Colors;

/**
 * Fills the five fields shared by the private chat screens. Unlike the other injectors here, it
 * has no static setters and assigns every field directly.
 */
public final class PrivateChatSettingActivity_MembersInjector implements y7.a_2 {
    private final N7.a_2 colorsProvider;
    private final N7.a_2 conversationRepoProvider;
    private final N7.a_2 messageRepoProvider;
    private final N7.a_2 phoneNumberUtilsProvider;
    private final N7.a_2 prefsProvider;

    /**
     * Arguments map to colors, conversation repo, message repo, phone utils and prefs, in that
     * order.
     */
    public PrivateChatSettingActivity_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static y7.a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new PrivateChatSettingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Anything other than a PrivateChatSettingActivity throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((PrivateChatSettingActivity) o);
    }

    /**
     * Each call asks every holder again and overwrites fields set by an earlier call.
     */
    public void injectMembers(PrivateChatSettingActivity privateChatSettingActivity) {
        privateChatSettingActivity.colors = (Colors) this.colorsProvider.get();
        privateChatSettingActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        privateChatSettingActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        privateChatSettingActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        privateChatSettingActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
