/*
 * Fills the fields of a PrivateChatActivity from seven providers when injectMembers is called.
 * Five of these are shared with the other activities in this package: colors, both repositories,
 * phone-number utilities and preferences. Those five are written directly. The message adapter and
 * the view-model factory go through static setters.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import common.Colors;

public final class PrivateChatActivity_MembersInjector implements MembersInjector {
    private final Provider messageAdapterProvider;
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider messageRepoProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;
    private final Provider viewModelFactoryProvider;

    /**
     * Arguments map by position: colors, conversation repository, message repository, phone-number
     * utilities, preferences, message adapter, view-model factory. A swapped pair is caught only
     * by a cast during injectMembers.
     */
    public PrivateChatActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
        this.messageAdapterProvider = provider6;
        this.viewModelFactoryProvider = provider7;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new PrivateChatActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Bridge for the untyped interface method; a non-PrivateChatActivity argument throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((PrivateChatActivity) o);
    }

    /**
     * Calls each provider's get() once per injection, in the order written, so every call can hand
     * the activity new objects if the providers are unscoped.
     */
    public void injectMembers(PrivateChatActivity privateChatActivity) {
        privateChatActivity.colors = (Colors) this.colorsProvider.get();
        privateChatActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        privateChatActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        privateChatActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        privateChatActivity.prefs = (Preferences) this.prefsProvider.get();
        injectMessageAdapter(privateChatActivity, (PrivateChatAdapter) this.messageAdapterProvider.get());
        injectViewModelFactory(privateChatActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }

    /**
     * Plain assignment with no null check; the static setters can also be used without building an
     * injector.
     */
    public static void injectMessageAdapter(PrivateChatActivity instance, PrivateChatAdapter privateChatAdapter) {
        instance.messageAdapter = privateChatAdapter;
    }

    public static void injectViewModelFactory(PrivateChatActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
