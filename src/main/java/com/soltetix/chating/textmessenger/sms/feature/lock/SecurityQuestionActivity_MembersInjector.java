/*
 * Dagger members injector for SecurityQuestionActivity. It holds one Provider per injected field,
 * and when injectMembers runs it pulls a value from each provider and writes it straight into the
 * activity's fields, so those fields cannot be private. Whether a get() yields a shared or a new
 * object depends on how each provider was bound, not on this class.
 */
package com.soltetix.chating.textmessenger.sms.feature.lock;

import javax.inject.Provider;

import common.Colors;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.MembersInjector;

public final class SecurityQuestionActivity_MembersInjector implements MembersInjector<SecurityQuestionActivity> {
    private final Provider<Colors> colorsProvider;
    private final Provider<ConversationRepository> conversationRepoProvider;
    private final Provider<MessageRepository> messageRepoProvider;
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
    private final Provider<Preferences> prefsProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The providers are only stored here and none is queried until injectMembers runs, so creating
     * the injector resolves no dependency.
     */
    public SecurityQuestionActivity_MembersInjector(
            Provider<Colors> colors,
            Provider<ConversationRepository> conversationRepo,
            Provider<MessageRepository> messageRepo,
            Provider<PhoneNumberUtils> phoneNumberUtils,
            Provider<Preferences> prefs,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.colorsProvider = colors;
        this.conversationRepoProvider = conversationRepo;
        this.messageRepoProvider = messageRepo;
        this.phoneNumberUtilsProvider = phoneNumberUtils;
        this.prefsProvider = prefs;
        this.viewModelFactoryProvider = viewModelFactory;
    }

    public static MembersInjector<SecurityQuestionActivity> create(
            Provider<Colors> colors,
            Provider<ConversationRepository> conversationRepo,
            Provider<MessageRepository> messageRepo,
            Provider<PhoneNumberUtils> phoneNumberUtils,
            Provider<Preferences> prefs,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new SecurityQuestionActivity_MembersInjector(
                colors, conversationRepo, messageRepo, phoneNumberUtils, prefs,
                viewModelFactory);
    }

    /**
     * Assigns in a fixed order: colors, both repositories, phone number utils, preferences, then
     * the ViewModel factory. Each call fetches values from the providers again, so injecting the
     * same activity twice reassigns every field.
     */
    @Override
    public void injectMembers(SecurityQuestionActivity instance) {
        instance.colors = colorsProvider.get();
        instance.conversationRepo = conversationRepoProvider.get();
        instance.messageRepo = messageRepoProvider.get();
        instance.phoneNumberUtils = phoneNumberUtilsProvider.get();
        instance.prefs = prefsProvider.get();
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * A static method, so the ViewModel factory can be set on an activity on its own without
     * building a full injector.
     */
    public static void injectViewModelFactory(
            SecurityQuestionActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
