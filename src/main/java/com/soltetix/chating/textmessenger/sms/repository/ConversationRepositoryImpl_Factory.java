/*
 * Builds ConversationRepositoryImpl for Dagger from five injected providers. create or the
 * constructor stores them, and each get call pulls a value from every provider and passes them to
 * the constructor in a fixed order.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.ConversationMapper;
import mapper.ThreadMapper;
import phone.ContactLookup;
import util.PhoneNumberUtils;

public final class ConversationRepositoryImpl_Factory implements Factory<ConversationRepositoryImpl> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the ContactLookup that get passes as the constructor's second argument.
     */
    private final Provider<ContactLookup> conversationFilterProvider;
    private final Provider<ConversationMapper> conversationMapperProvider;
    private final Provider<ThreadMapper> threadMapperProvider;
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

    public ConversationRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<ContactLookup> conversationFilterProvider, Provider<ConversationMapper> conversationMapperProvider, Provider<ThreadMapper> threadMapperProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
        this.contextProvider = contextProvider;
        this.conversationFilterProvider = conversationFilterProvider;
        this.conversationMapperProvider = conversationMapperProvider;
        this.threadMapperProvider = threadMapperProvider;
        this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    }

    @Override
    public ConversationRepositoryImpl get() {
        // No instance is cached here, so every call constructs a new repository. Whether the five
        // arguments are shared between calls depends only on how each provider is scoped.
        return new ConversationRepositoryImpl(contextProvider.get(), conversationFilterProvider.get(), conversationMapperProvider.get(), threadMapperProvider.get(), phoneNumberUtilsProvider.get());
    }

    /**
     * Equivalent to the constructor. The factory keeps no state beyond the five providers, and get
     * throws NullPointerException if any of them is null.
     */
    public static ConversationRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<ContactLookup> conversationFilterProvider, Provider<ConversationMapper> conversationMapperProvider, Provider<ThreadMapper> threadMapperProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
        return new ConversationRepositoryImpl_Factory(contextProvider, conversationFilterProvider, conversationMapperProvider, threadMapperProvider, phoneNumberUtilsProvider);
    }
}
