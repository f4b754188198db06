/*
 * Fills the injectable fields of a ConversationActivity from twelve providers, one provider per
 * field. The caller builds the injector once through create() or the constructor and then calls
 * injectMembers on each activity. Each provider's get() is called once per injection, in the fixed
 * order written in injectMembers. The first five values are written straight to the fields. The
 * other seven go through public static setters, which also let code outside this class set one
 * field at a time.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.navigation.Navigator;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import util.PhoneNumberUtils;
import util.Preferences;

import io.reactivex.disposables.CompositeDisposable;

import common.Colors;

/**
 * Each field keeps a raw Provider, so type checks happen only when a value is cast inside
 * injectMembers.
 */
public final class ConversationActivity_MembersInjector implements MembersInjector {
    private final Provider blockingDialogProvider;
    private final Provider itemTouchCallbackProvider;
    private final Provider colorsProvider;
    private final Provider conversationRepoProvider;
    private final Provider conversationsAdapterProvider;
    private final Provider disposablesProvider;
    private final Provider drawerBadgesExperimentProvider;
    private final Provider messageRepoProvider;
    private final Provider navigatorProvider;
    private final Provider phoneNumberUtilsProvider;
    private final Provider prefsProvider;
    private final Provider viewModelFactoryProvider;

    /**
     * Arguments are mapped by position in this order: colors, conversation repository, message
     * repository, phone-number utilities, preferences, blocking dialog, disposables, navigator,
     * conversations adapter, drawer-badge experiment, item-touch callback, view-model factory.
     * This order differs from the field declarations. If two arguments are swapped, the
     * constructor still accepts them, and the error shows up only as a ClassCastException when
     * injectMembers runs.
     */
    public ConversationActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        this.colorsProvider = provider;
        this.conversationRepoProvider = provider2;
        this.messageRepoProvider = provider3;
        this.phoneNumberUtilsProvider = provider4;
        this.prefsProvider = provider5;
        this.blockingDialogProvider = provider6;
        this.disposablesProvider = provider7;
        this.navigatorProvider = provider8;
        this.conversationsAdapterProvider = provider9;
        this.drawerBadgesExperimentProvider = provider10;
        this.itemTouchCallbackProvider = provider11;
        this.viewModelFactoryProvider = provider12;
    }

    /**
     * Passes the same twelve providers, in the same positional order, straight to the constructor.
     */
    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        return new ConversationActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Untyped entry point required by MembersInjector; it throws ClassCastException for any object
     * that is not a ConversationActivity.
     */
    public void injectMembers(Object o) {
        injectMembers((ConversationActivity) o);
    }

    /**
     * Every call pulls a fresh value from each provider. Whether the activity gets a shared or a
     * new object depends entirely on how that provider is bound.
     */
    public void injectMembers(ConversationActivity conversationActivity) {
        conversationActivity.colors = (Colors) this.colorsProvider.get();
        conversationActivity.conversationRepo = (ConversationRepository) this.conversationRepoProvider.get();
        conversationActivity.messageRepo = (MessageRepository) this.messageRepoProvider.get();
        conversationActivity.phoneNumberUtils = (PhoneNumberUtils) this.phoneNumberUtilsProvider.get();
        conversationActivity.prefs = (Preferences) this.prefsProvider.get();
        injectBlockingDialog(conversationActivity, (BlockingDialog) this.blockingDialogProvider.get());
        injectDisposables(conversationActivity, (CompositeDisposable) this.disposablesProvider.get());
        injectNavigator(conversationActivity, (Navigator) this.navigatorProvider.get());
        injectConversationsAdapter(conversationActivity, (PrivateConversationsAdapter) this.conversationsAdapterProvider.get());
        injectDrawerBadgesExperiment(conversationActivity, (DrawerBadgesExperiment) this.drawerBadgesExperimentProvider.get());
        injectItemTouchCallback(conversationActivity, (ConversationItemTouchCallback) this.itemTouchCallbackProvider.get());
        injectViewModelFactory(conversationActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }

    /**
     * Each static setter writes its argument as given, with no null check, so passing null clears
     * the field.
     */
    public static void injectBlockingDialog(ConversationActivity instance, BlockingDialog blockingDialog) {
        instance.blockingDialog = blockingDialog;
    }

    public static void injectDisposables(ConversationActivity instance, CompositeDisposable compositeDisposable) {
        instance.disposables = compositeDisposable;
    }

    public static void injectNavigator(ConversationActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectConversationsAdapter(ConversationActivity instance, PrivateConversationsAdapter privateConversationsAdapter) {
        instance.conversationsAdapter = privateConversationsAdapter;
    }

    public static void injectDrawerBadgesExperiment(ConversationActivity instance, DrawerBadgesExperiment drawerBadgesExperiment) {
        instance.drawerBadgesExperiment = drawerBadgesExperiment;
    }

    public static void injectItemTouchCallback(ConversationActivity instance, ConversationItemTouchCallback conversationItemTouchCallback) {
        instance.itemTouchCallback = conversationItemTouchCallback;
    }

    public static void injectViewModelFactory(ConversationActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
