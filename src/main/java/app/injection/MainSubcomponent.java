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

import scoping.ProviderWrapper;

import maps.MapUtils;

import providers.Provider;

import factories.LazyProvider;

import common.Colors;
import common.DateFormatter;
import common.ProviderCombiner;

import app.navigation.Navigator;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;

import utils.PhoneNumberUtils;
import utils.Preferences;

import injectors.ComponentInjector;

/**
 * Injects a single MainActivity. The wiring matches ConversationActivitySubcomponent argument for
 * argument, plus a SearchAdapter.
 */
public final class MainSubcomponent implements ComponentInjector {
    public final AppComponent component;
    public final Provider disposablesProvider;
    public final MainActivityModule_ProvideMainViewModelFactory viewModelFactory;

    public MainSubcomponent(AppComponent appComponent, ActivityModuleHolder activityModuleHolder) {
        component = appComponent;
        // inject reads this provider twice: for the activity's disposables and for the item touch
        // callback. Whether both get the same CompositeDisposable depends on what wrap returns.
        this.disposablesProvider = ProviderWrapper.wrap(MainActivityModule_ProvideCompositeDiposableLifecycleFactory.create((MainActivityModule) activityModuleHolder.module));
        SwitchingProvider messageRepository = appComponent.messageRepositoryProvider;
        // The trailing integers passed to LazyProvider, ServiceFactory and ProviderCombiner must
        // stay as given. ConversationActivitySubcomponent uses the same numbers for the same
        // roles.
        LazyProvider markAllSeen = new LazyProvider(messageRepository, 11);
        Provider nightModeManager = appComponent.nightModeManagerProvider;
        Provider preferences = appComponent.preferencesProvider;
        Provider rxPreferences = appComponent.rxPreferencesProvider;
        ServiceFactory migratePreferences = new ServiceFactory(nightModeManager, preferences, rxPreferences, 6);
        SwitchingProvider conversationRepository = appComponent.conversationRepositoryProvider;
        ServiceFactory markRead = appComponent.markReadFactory;
        // deleteConversations and markArchived take identical inputs and differ only in the
        // trailing integer.
        ProviderCombiner deleteConversations = new ProviderCombiner(conversationRepository, markRead, 6);
        ProviderCombiner markArchived = new ProviderCombiner(conversationRepository, markRead, 7);
        ProviderCombiner notificationManager = appComponent.notificationManagerProvider;
        SwitchingProvider shortcutManager = appComponent.shortcutManagerProvider;
        ServiceFactory markPinned = new ServiceFactory(conversationRepository, notificationManager, shortcutManager, 3);
        LazyProvider markUnarchived = new LazyProvider(conversationRepository, 13);
        ServiceFactory markUnpinned = new ServiceFactory(conversationRepository, notificationManager, shortcutManager, 5);
        ProviderCombiner markUnread = new ProviderCombiner(messageRepository, notificationManager, 8);
        SwitchingProvider syncRepository = appComponent.syncRepositoryProvider;
        LazyProvider syncContacts = new LazyProvider(syncRepository, 17);
        // Arguments are positional and must follow the factory's parameter order. preferences is
        // passed both directly and inside migratePreferences.
        MainViewModel_Factory factory = MainViewModel_Factory.create(appComponent.billingManagerProvider, appComponent.contactAddedListenerProvider, markAllSeen, migratePreferences, syncRepository, conversationRepository, appComponent.changelogManagerProvider, deleteConversations, markArchived, markPinned,
                markRead, markUnarchived, markUnpinned, markUnread, appComponent.navigatorProvider, appComponent.permissionManagerProvider, preferences, appComponent.ratingManagerProvider, syncContacts, appComponent.syncMessagesProvider);
        this.viewModelFactory = MainActivityModule_ProvideMainViewModelFactory.create((MainActivityModule) activityModuleHolder.module, factory);
    }

    @Override
    public final void inject(Object obj) {
        // The argument must be a MainActivity, or this cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) obj;
        mainActivity.colors = (Colors) this.component.colorsProvider.get();
        mainActivity.conversationRepo = this.component.conversationRepository();
        mainActivity.messageRepo = this.component.messageRepository();
        mainActivity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
        mainActivity.prefs = (Preferences) this.component.preferencesProvider.get();
        MainActivity_MembersInjector.injectBlockingDialog(mainActivity, this.component.blockingDialog());
        MainActivity_MembersInjector.injectDisposables(mainActivity, (CompositeDisposable) this.disposablesProvider.get());
        MainActivity_MembersInjector.injectNavigator(mainActivity, (Navigator) this.component.navigatorProvider.get());
        AppComponent appComponent = this.component;
        // New adapters are built on each inject call. Every Colors, Context, DateFormatter and
        // Navigator comes from a separate provider read.
        MainActivity_MembersInjector.injectConversationsAdapter(mainActivity, new ConversationsAdapter((Colors) appComponent.colorsProvider.get(), (Context) appComponent.contextProvider.get(), (DateFormatter) this.component.dateFormatterProvider.get(), (Navigator) this.component.navigatorProvider.get(), (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get()));
        MainActivity_MembersInjector.injectDrawerBadgesExperiment(mainActivity, new DrawerBadgesExperiment((Context) this.component.contextProvider.get(), this.component.analyticsManager()));
        AppComponent appComponent2 = this.component;
        // Only the main screen gets a SearchAdapter. It takes no PhoneNumberUtils, unlike
        // ConversationsAdapter.
        MainActivity_MembersInjector.injectSearchAdapter(mainActivity, new SearchAdapter((Colors) appComponent2.colorsProvider.get(), (Context) appComponent2.contextProvider.get(), (DateFormatter) this.component.dateFormatterProvider.get(), (Navigator) this.component.navigatorProvider.get()));
        AppComponent appComponent3 = this.component;
        MainActivity_MembersInjector.injectItemTouchCallback(mainActivity, new ConversationItemTouchCallback((Colors) appComponent3.colorsProvider.get(), (CompositeDisposable) this.disposablesProvider.get(), (Preferences) this.component.preferencesProvider.get(), (Context) this.component.contextProvider.get()));
        AppModule appModule = this.component.appModule;
        // The map holds only MainViewModel, so the injected factory serves no other view model
        // class.
        ViewModelFactory factory = new ViewModelFactory(MapUtils.singleEntry(MainViewModel.class, this.viewModelFactory));
        // Throws NullPointerException if appModule is null; the result is otherwise unused.
        appModule.getClass();
        MainActivity_MembersInjector.injectViewModelFactory(mainActivity, factory);
    }
}
