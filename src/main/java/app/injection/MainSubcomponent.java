/*
 * Wires dependencies into the main activity. The constructor builds a cached CompositeDisposable
 * provider and a main view-model factory, using the app component's providers and the activity
 * module in the holder. inject fills the activity's fields and creates a new conversations
 * adapter, drawer-badge object, search adapter and item touch callback on each call. It then
 * supplies a ViewModelFactory whose single entry maps MainViewModel to the stored factory.
 */
package app.injection;

import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter;
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule_ProvideCompositeDiposableLifecycleFactory;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule_ProvideMainViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.main.MainViewModel;
import com.soltetix.chating.textmessenger.sms.feature.main.MainViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.feature.main.SearchAdapter;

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
 * Fields let every inject on this instance reuse the same view-model factory and disposables
 * provider.
 */
public final class MainSubcomponent implements AndroidInjector {
    public final AppComponent component;
    public final Provider disposablesProvider;
    public final MainActivityModule_ProvideMainViewModelFactory viewModelFactory;

    /**
     * activityModuleHolder.module must be a MainActivityModule, or the casts throw
     * ClassCastException.
     */
    public MainSubcomponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        component = appComponent;
        // inject reads this provider twice: for the activity's disposables and for the item touch
        // callback. DoubleCheck keeps the first CompositeDisposable, so both get the same one.
        this.disposablesProvider = DoubleCheck.provider(MainActivityModule_ProvideCompositeDiposableLifecycleFactory.create((MainActivityModule) activityModuleHolder.module));
        Provider messageRepository = appComponent.messageRepositoryProvider;
        // None of these providers has get called in the constructor; they are only passed on to
        // the wrappers and the factory.
        LazyProvider markAllSeen = new LazyProvider(appComponent.conversationRepositoryProvider, 11);
        Provider nightModeManager = appComponent.nightModeManagerProvider;
        Provider preferences = appComponent.preferencesProvider;
        Provider rxPreferences = appComponent.rxPreferencesProvider;
        ServiceFactory migratePreferences = new ServiceFactory(nightModeManager, preferences, rxPreferences, 6);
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
        // markUnread is the only wrapper built on the message repository, and messageRepository is
        // not passed to the factory directly.
        ProviderCombiner markUnread = new ProviderCombiner(messageRepository, updateBadge, 8);
        Provider syncRepository = appComponent.syncRepositoryProvider;
        LazyProvider syncContacts = new LazyProvider(syncRepository, 17);
        // Arguments are positional and must follow MainViewModel_Factory's parameter order.
        // preferences appears both here and inside migratePreferences, and conversationRepository
        // appears both directly and within several wrappers.
        MainViewModel_Factory factory = MainViewModel_Factory.create(appComponent.billingManagerProvider, appComponent.contactAddedListenerProvider, markAllSeen, migratePreferences, syncRepository, conversationRepository, appComponent.deleteConversationsProvider, markArchived, markPrivate, markPinned,
                markRead, markUnarchived, markUnpinned, markUnread, appComponent.navigatorProvider, appComponent.permissionManagerProvider, preferences, appComponent.ratingManagerProvider, syncContacts, appComponent.syncMessagesProvider);
        this.viewModelFactory = MainActivityModule_ProvideMainViewModelFactory.create((MainActivityModule) activityModuleHolder.module, factory);
    }

    @Override
    public final void inject(Object obj) {
        // obj must be a MainActivity, otherwise the cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) obj;
        // Five base fields are set directly; the rest go through MainActivity_MembersInjector.
        mainActivity.colors = (Colors) this.component.colorsProvider.get();
        mainActivity.conversationRepo = this.component.getConversationRepository();
        mainActivity.messageRepo = this.component.getMessageRepository();
        mainActivity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
        mainActivity.prefs = (Preferences) this.component.preferencesProvider.get();
        MainActivity_MembersInjector.injectBlockingDialog(mainActivity, this.component.getBlockingDialog());
        MainActivity_MembersInjector.injectDisposables(mainActivity, (CompositeDisposable) this.disposablesProvider.get());
        MainActivity_MembersInjector.injectNavigator(mainActivity, (Navigator) this.component.navigatorProvider.get());
        AppComponent appComponent = this.component;
        // Each inject builds a new adapter from the component's providers as read at that moment.
        MainActivity_MembersInjector.injectConversationsAdapter(mainActivity, new ConversationsAdapter((Colors) appComponent.colorsProvider.get(), (Context) appComponent.contextProvider.get(), (DateFormatter) this.component.dateFormatterProvider.get(), (Navigator) this.component.navigatorProvider.get(), (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get()));
        MainActivity_MembersInjector.injectDrawerBadgesExperiment(mainActivity, new DrawerBadgesExperiment((Context) this.component.contextProvider.get(), this.component.getFileManager()));
        AppComponent appComponent2 = this.component;
        // The search adapter takes the same dependencies as the conversations adapter except
        // PhoneNumberUtils.
        MainActivity_MembersInjector.injectSearchAdapter(mainActivity, new SearchAdapter((Colors) appComponent2.colorsProvider.get(), (Context) appComponent2.contextProvider.get(), (DateFormatter) this.component.dateFormatterProvider.get(), (Navigator) this.component.navigatorProvider.get()));
        AppComponent appComponent3 = this.component;
        // Besides the shared disposables, the callback gets Preferences and Context read from the
        // component.
        MainActivity_MembersInjector.injectItemTouchCallback(mainActivity, new ConversationItemTouchCallback((Colors) appComponent3.colorsProvider.get(), (CompositeDisposable) this.disposablesProvider.get(), (Preferences) this.component.preferencesProvider.get(), (Context) this.component.contextProvider.get()));
        ApplicationModule appModule = this.component.applicationModule;
        // The one-entry map ties MainViewModel.class to the factory built in the constructor.
        ViewModelFactory factory = new ViewModelFactory(ImmutableMap.of(MainViewModel.class, this.viewModelFactory));
        // getClass is a null check on the application module, throwing NullPointerException if it
        // is missing.
        appModule.getClass();
        MainActivity_MembersInjector.injectViewModelFactory(mainActivity, factory);
    }
}
