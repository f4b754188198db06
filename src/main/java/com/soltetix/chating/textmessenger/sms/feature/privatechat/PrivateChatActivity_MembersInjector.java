package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import common.Colors;

/**
 * Fills a PrivateChatActivity's fields from seven holders and asks each holder again on every
 * injectMembers call.
 */
public final class PrivateChatActivity_MembersInjector implements y7.a_2 {
    private final N7.a_2 messageAdapterProvider;
    private final N7.a_2 colorsProvider;
    private final N7.a_2 conversationRepoProvider;
    private final N7.a_2 messageRepoProvider;
    private final N7.a_2 phoneNumberUtilsProvider;
    private final N7.a_2 prefsProvider;
    private final N7.a_2 viewModelFactoryProvider;

    /**
     * Arguments map to colors, conversation repo, message repo, phone utils, prefs, message
     * adapter and view model factory, which differs from the field declaration order. A mismatch
     * shows up as ClassCastException during injection.
     */
    public PrivateChatActivity_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5, N7.a_2 provider6, N7.a_2 provider7) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
        this.messageAdapterProvider = provider6;
        this.viewModelFactoryProvider = provider7;
    }

    public static y7.a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5, N7.a_2 provider6, N7.a_2 provider7) {
        return new PrivateChatActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Anything other than a PrivateChatActivity throws ClassCastException here.
     */
    public void injectMembers(Object o) {
        injectMembers((PrivateChatActivity) o);
    }

    public void injectMembers(PrivateChatActivity privateChatActivity) {
        privateChatActivity.colors = (Colors) this.colorsProvider.get();
        privateChatActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        privateChatActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        privateChatActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        privateChatActivity.prefs = (Preferences) this.prefsProvider.get();
        // The adapter holder is asked for a value on each call. Whether that value is a new
        // PrivateChatAdapter depends on the holder passed in.
        injectMessageAdapter(privateChatActivity, (PrivateChatAdapter) this.messageAdapterProvider.get());
        injectViewModelFactory(privateChatActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }

    public static void injectMessageAdapter(PrivateChatActivity instance, PrivateChatAdapter privateChatAdapter) {
        instance.messageAdapter = privateChatAdapter;
    }

    public static void injectViewModelFactory(PrivateChatActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
