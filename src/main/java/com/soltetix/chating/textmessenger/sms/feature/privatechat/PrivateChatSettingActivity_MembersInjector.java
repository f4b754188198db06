/*
 * Fills the five shared injectable fields of a PrivateChatSettingActivity when injectMembers is
 * called. The fields are colors, conversation repository, message repository, phone-number
 * utilities and preferences. Each one takes a value fetched from its provider on every call. This
 * injector has no static setters, so it can only set the fields all together.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import common.Colors;

public final class PrivateChatSettingActivity_MembersInjector implements MembersInjector {
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider messageRepoProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;

    /**
     * Arguments map by position to colors, conversation repository, message repository,
     * phone-number utilities and preferences. A mismatch surfaces only as a ClassCastException
     * during injection.
     */
    public PrivateChatSettingActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new PrivateChatSettingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Untyped entry point; any object other than a PrivateChatSettingActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((PrivateChatSettingActivity) o);
    }

    /**
     * Calls each provider once per injection, in this fixed order, and assigns the result straight
     * to the activity's field.
     */
    public void injectMembers(PrivateChatSettingActivity privateChatSettingActivity) {
        privateChatSettingActivity.colors = (Colors) this.colorsProvider.get();
        privateChatSettingActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        privateChatSettingActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        privateChatSettingActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        privateChatSettingActivity.prefs = (Preferences) this.prefsProvider.get();
    }
}
