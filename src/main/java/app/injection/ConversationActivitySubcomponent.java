/*
 * Wires dependencies into the conversation activity. The constructor builds a cached
 * CompositeDisposable provider and a view-model factory, using the app component's providers and
 * the activity module taken from the holder. inject then fills the activity's fields from the app
 * component and creates a new adapter, drawer-badge object and item touch callback on each call.
 * It finally hands the activity a ViewModelFactory whose only entry maps ConversationViewModel to
 * the stored factory.
 */
package app.injection;

import android.content.Context;
import java.util.Map;

import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivityModule_ProvideMainViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationViewModel;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateConversationsAdapter;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.DoubleCheck;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;


import common.Colors;
import common.DateFormatter;

import app.navigation.Navigator;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;

import util.PhoneNumberUtils;
import util.Preferences;

import dagger.android.AndroidInjector;

/**
 * Both providers are fields, so every inject on this instance reuses them; in particular, repeated
 * injections share one CompositeDisposable.
 */
public final class ConversationActivitySubcomponent implements AndroidInjector {
    public final AppComponent component;
    public final Provider disposablesProvider;
    public final ConversationActivityModule_ProvideMainViewModelFactory viewModelFactory;

    /**
     * activityModuleHolder.module must be a ConversationActivityModule, or the casts here throw
     * ClassCastException.
     */
    public ConversationActivitySubcomponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        component = appComponent;
        // inject reads this provider twice: for the activity's disposables and for the item touch
        // callback. DoubleCheck keeps the first CompositeDisposable, so both get the same one.
        this.disposablesProvider = DoubleCheck.provider(ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory.create((ConversationActivityModule) activityModuleHolder.module));
        // These locals hold the app component's providers; the constructor itself calls get on
        // none of them.
        Provider messageRepository = appComponent.messageRepositoryProvider;
        LazyProvider markAllSeen = new LazyProvider(appComponent.conversationRepositoryProvider, 11);
        Provider nightModeManager = appComponent.nightModeManagerProvider;
        Provider preferences = appComponent.preferencesProvider;
        Provider rxPreferences = appComponent.rxPreferencesProvider;
        ServiceFactory migratePreferences = new ServiceFactory(nightModeManager, preferences, rxPreferences, 6);
        // The same conversationRepository provider feeds the view model directly and also through
        // markArchived, markPrivate, markPinned, markUnarchived and markUnpinned.
        Provider conversationRepository = appComponent.conversationRepositoryProvider;
        Provider markRead = appComponent.markReadProvider;
        // markArchived and markPrivate take identical inputs and differ only in the trailing
        // integer.
        ProviderCombiner markArchived = new ProviderCombiner(conversationRepository, markRead, 6);
        ProviderCombiner markPrivate = new ProviderCombiner(conversationRepository, markRead, 7);
        Provider updateBadge = appComponent.updateBadgeProvider;
        Provider shortcutManager = appComponent.shortcutManagerProvider;
        // markPinned and markUnpinned share the repository, badge and shortcut providers and
        // differ only in the trailing integer.
        ServiceFactory markPinned = new ServiceFactory(conversationRepository, updateBadge, shortcutManager, 3);
        LazyProvider markUnarchived = new LazyProvider(conversationRepository, 13);
        ServiceFactory markUnpinned = new ServiceFactory(conversationRepository, updateBadge, shortcutManager, 5);
        // markUnread pairs the message repository with the badge provider, unlike the
        // conversation-based wrappers around it.
        ProviderCombiner markUnread = new ProviderCombiner(messageRepository, updateBadge, 8);
        Provider syncRepository = appComponent.syncRepositoryProvider;
        LazyProvider syncContacts = new LazyProvider(syncRepository, 17);
        // Arguments are positional and must follow the factory's parameter order.
        // messageRepository reaches the view model only through markUnread.
        // preferences is passed both directly and inside migratePreferences.
        ConversationViewModel_Factory factory = ConversationViewModel_Factory.create(appComponent.billingManagerProvider, appComponent.contactAddedListenerProvider, markAllSeen, migratePreferences, syncRepository, conversationRepository,
                appComponent.deleteConversationsProvider, markArchived, markPrivate, markPinned, markRead, markUnarchived, markUnpinned, markUnread, appComponent.navigatorProvider, appComponent.permissionManagerProvider, preferences, appComponent.ratingManagerProvider, syncContacts, appComponent.syncMessagesProvider);
        // The module receives the assembled factory, and the result is what inject places into the
        // ViewModelFactory map.
        this.viewModelFactory = ConversationActivityModule_ProvideMainViewModelFactory.create((ConversationActivityModule) activityModuleHolder.module, factory);
    }

    @Override
    public final void inject(Object obj) {
        // obj must be a ConversationActivity, otherwise the cast throws ClassCastException.
        ConversationActivity conversationActivity = (ConversationActivity) obj;
        // These five base fields are assigned directly; the rest go through the
        // ConversationActivity_MembersInjector helpers.
        conversationActivity.colors = (Colors) this.component.colorsProvider.get();
        conversationActivity.conversationRepo = this.component.getConversationRepository();
        conversationActivity.messageRepo = this.component.getMessageRepository();
        conversationActivity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
        conversationActivity.prefs = (Preferences) this.component.preferencesProvider.get();
        ConversationActivity_MembersInjector.injectBlockingDialog(conversationActivity, this.component.getBlockingDialog());
        ConversationActivity_MembersInjector.injectDisposables(conversationActivity, (CompositeDisposable) this.disposablesProvider.get());
        ConversationActivity_MembersInjector.injectNavigator(conversationActivity, (Navigator) this.component.navigatorProvider.get());
        AppComponent appComponent = this.component;
        // A new adapter is built on every inject, with each dependency read from the component's
        // providers at that moment.
        ConversationActivity_MembersInjector.injectConversationsAdapter(conversationActivity, new PrivateConversationsAdapter((Colors) appComponent.colorsProvider.get(), (Context) appComponent.contextProvider.get(), (DateFormatter) this.component.dateFormatterProvider.get(), (Navigator) this.component.navigatorProvider.get(), (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get()));
        ConversationActivity_MembersInjector.injectDrawerBadgesExperiment(conversationActivity, new DrawerBadgesExperiment((Context) this.component.contextProvider.get(), this.component.getFileManager()));
        AppComponent appComponent2 = this.component;
        // Alongside the shared disposables, the item touch callback gets its own Preferences and
        // Context read from the component.
        ConversationActivity_MembersInjector.injectItemTouchCallback(conversationActivity, new ConversationItemTouchCallback((Colors) appComponent2.colorsProvider.get(), (CompositeDisposable) this.disposablesProvider.get(), (Preferences) this.component.preferencesProvider.get(), (Context) this.component.contextProvider.get()));
        ApplicationModule appModule = this.component.applicationModule;
        // The one-entry map ties ConversationViewModel.class to the factory built in the
        // constructor.
        ViewModelFactory factory = new ViewModelFactory((Map) ImmutableMap.of(ConversationViewModel.class, this.viewModelFactory));
        // Only a null check: getClass throws NullPointerException if the component has no
        // application module, after the map has already been built.
        appModule.getClass();
        ConversationActivity_MembersInjector.injectViewModelFactory(conversationActivity, factory);
    }
}
