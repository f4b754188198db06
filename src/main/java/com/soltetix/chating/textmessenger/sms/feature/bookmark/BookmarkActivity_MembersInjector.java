/*
 * Fills the injectable fields of a BookmarkActivity from seven javax.inject providers, for Dagger
 * to call once the activity object exists. The constructor or create stores the providers, and
 * injectMembers then calls get() on each one in declaration order and writes the result into the
 * activity. Five base fields are assigned directly, while the adapter and the view-model factory
 * go through public static helpers that other code can also call to set just those two fields.
 * Nothing is cached here, so each injectMembers call asks every provider again.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import dagger.MembersInjector;
import javax.inject.Provider;
import common.Colors;
import util.PhoneNumberUtils;
import util.Preferences;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

/**
 * Holds only providers and reads none of them until injectMembers runs, so building the injector
 * has no side effects on the graph.
 */
public final class BookmarkActivity_MembersInjector implements MembersInjector<BookmarkActivity> {

    private final Provider<Colors> colorsProvider;
    private final Provider<ConversationRepository> conversationRepoProvider;
    private final Provider<MessageRepository> messageRepoProvider;
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
    private final Provider<Preferences> prefsProvider;
    private final Provider<BookmarkMessageAdapter> messageAdapterProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BookmarkActivity_MembersInjector(
        Provider<Colors> colorsProvider,
        Provider<ConversationRepository> conversationRepoProvider,
        Provider<MessageRepository> messageRepoProvider,
        Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
        Provider<Preferences> prefsProvider,
        Provider<BookmarkMessageAdapter> messageAdapterProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        this.colorsProvider = colorsProvider;
        this.conversationRepoProvider = conversationRepoProvider;
        this.messageRepoProvider = messageRepoProvider;
        this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
        this.prefsProvider = prefsProvider;
        this.messageAdapterProvider = messageAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BookmarkActivity> create(
        Provider<Colors> colorsProvider,
        Provider<ConversationRepository> conversationRepoProvider,
        Provider<MessageRepository> messageRepoProvider,
        Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
        Provider<Preferences> prefsProvider,
        Provider<BookmarkMessageAdapter> messageAdapterProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        return new BookmarkActivity_MembersInjector(
            colorsProvider,
            conversationRepoProvider,
            messageRepoProvider,
            phoneNumberUtilsProvider,
            prefsProvider,
            messageAdapterProvider,
            viewModelFactoryProvider
        );
    }

    /**
     * Call this after the activity object exists and before its fields are read; until then
     * colors, the repositories, prefs, the adapter and the factory stay unset.
     */
    @Override
    public void injectMembers(BookmarkActivity instance) {
        // Assignments run top to bottom, so if one provider's get() throws, the fields below it
        // stay unset while those above are already filled.
        instance.colors = colorsProvider.get();
        instance.conversationRepo = conversationRepoProvider.get();
        instance.messageRepo = messageRepoProvider.get();
        instance.phoneNumberUtils = phoneNumberUtilsProvider.get();
        instance.prefs = prefsProvider.get();
        // The provider value is fetched first and then handed to the static helper, so the helper
        // itself never touches a Provider.
        injectMessageAdapter(instance, messageAdapterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Sets only messageAdapter; no null check is made, so a null argument is stored as given.
     */
    public static void injectMessageAdapter(
        BookmarkActivity instance, BookmarkMessageAdapter messageAdapter
    ) {
        instance.messageAdapter = messageAdapter;
    }

    /**
     * Sets only viewModelFactory, which the activity can later use to obtain its view model; like
     * the adapter helper, it stores whatever it receives.
     */
    public static void injectViewModelFactory(
        BookmarkActivity instance, ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
}
