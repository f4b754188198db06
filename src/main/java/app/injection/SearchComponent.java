/*
 * Wires the search activity from the app component and the search activity module. The constructor
 * sets up two providers: a cached CompositeDisposable provider and the view-model provider. The
 * view-model provider is assembled from the same wrapped app-level providers, in the same order,
 * that SecurityQuestionComponent gives MainViewModel_Factory. inject casts its target and fills
 * its common fields, dialog, navigator, three freshly built adapters or callbacks and a
 * single-entry ViewModelFactory. The cached disposable is how the activity and its item touch
 * callback come to hold the same CompositeDisposable.
 */
package app.injection;

import android.content.Context;
import java.util.Map;

import common.Colors;
import common.DateFormatter;
import app.navigation.Navigator;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;
import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter;
import com.soltetix.chating.textmessenger.sms.feature.main.DrawerBadgesExperiment;
import com.soltetix.chating.textmessenger.sms.feature.main.SearchAdapter;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivityModule_ProvideCompositeDiposableLifecycleFactory;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivityModule_ProvideMainViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchViewModel;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchComponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Wrapped in DoubleCheck, so the first get creates the CompositeDisposable and every later get
     * on this component returns that same object.
     */
    public final Provider disposablesLifecycle;

    /**
     * Registered in inject as the source of SearchViewModel, not MainViewModel; built once and
     * reused across inject calls.
     */
    public final SearchActivityModule_ProvideMainViewModelFactory mainViewModelFactory;

    /**
     * activityModuleHolder.module must be a SearchActivityModule; both casts below throw
     * ClassCastException otherwise.
     */
    public SearchComponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.appComponent = appComponent;
        // Caching matters because inject calls get twice: once for the activity and once for
        // ConversationItemTouchCallback. Without DoubleCheck, the two could receive different
        // disposables.
        this.disposablesLifecycle =
                DoubleCheck.provider(
                        SearchActivityModule_ProvideCompositeDiposableLifecycleFactory.create(
                                ((SearchActivityModule)
                                        activityModuleHolder.module)));
        // This argument list matches the one SecurityQuestionComponent passes to
        // MainViewModel_Factory, provider for provider and with the same trailing integers.
        // Arguments are bound by position, so reordering any of them changes which dependency
        // lands in which parameter.
        this.mainViewModelFactory =
                SearchActivityModule_ProvideMainViewModelFactory.create(
                        ((SearchActivityModule)
                                activityModuleHolder.module),
                        SearchViewModel_Factory.create(
                                appComponent.billingManagerProvider,
                                appComponent.contactAddedListenerProvider,
                                new LazyProvider(appComponent.conversationRepositoryProvider, 11),
                                new ServiceFactory(
                                        appComponent.nightModeManagerProvider,
                                        appComponent.preferencesProvider,
                                        appComponent.rxPreferencesProvider,
                                        6),
                                appComponent.syncRepositoryProvider,
                                appComponent.conversationRepositoryProvider,
                                appComponent.deleteConversationsProvider,
                                new ProviderCombiner(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.markReadProvider,
                                        6),
                                new ProviderCombiner(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.markReadProvider,
                                        7),
                                new ServiceFactory(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        appComponent.shortcutManagerProvider,
                                        3),
                                appComponent.markReadProvider,
                                new LazyProvider(appComponent.conversationRepositoryProvider, 13),
                                new ServiceFactory(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        appComponent.shortcutManagerProvider,
                                        5),
                                new ProviderCombiner(
                                        appComponent.messageRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        8),
                                appComponent.navigatorProvider,
                                appComponent.permissionManagerProvider,
                                appComponent.preferencesProvider,
                                appComponent.ratingManagerProvider,
                                new LazyProvider(appComponent.syncRepositoryProvider, 17),
                                appComponent.syncMessagesProvider));
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any target other than a SearchActivity.
        SearchActivity injectedInstance = (SearchActivity) instance;
        injectedInstance.colors = (Colors) appComponent.colorsProvider.get();
        injectedInstance.conversationRepo = appComponent.getConversationRepository();
        injectedInstance.messageRepo = appComponent.getMessageRepository();
        injectedInstance.phoneNumberUtils = (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get();
        injectedInstance.prefs = (Preferences) appComponent.preferencesProvider.get();
        SearchActivity_MembersInjector.injectBlockingDialog(
                injectedInstance, appComponent.getBlockingDialog());
        // First use of the cached disposable; the item touch callback below receives the same
        // instance.
        SearchActivity_MembersInjector.injectDisposables(
                injectedInstance, (CompositeDisposable) disposablesLifecycle.get());
        SearchActivity_MembersInjector.injectNavigator(
                injectedInstance, (Navigator) appComponent.navigatorProvider.get());
        // A new ConversationsAdapter is built on each inject call. The navigator provider is
        // queried here as well as for the activity's own navigator field.
        SearchActivity_MembersInjector.injectConversationsAdapter(
                injectedInstance,
                new ConversationsAdapter(
                        (Colors) appComponent.colorsProvider.get(),
                        (Context) appComponent.contextProvider.get(),
                        (DateFormatter) appComponent.dateFormatterProvider.get(),
                        (Navigator) appComponent.navigatorProvider.get(),
                        (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get()));
        SearchActivity_MembersInjector.injectDrawerBadgesExperiment(
                injectedInstance,
                new DrawerBadgesExperiment(
                        (Context) appComponent.contextProvider.get(),
                        appComponent.getFileManager()));
        SearchActivity_MembersInjector.injectSearchAdapter(
                injectedInstance,
                new SearchAdapter(
                        (Colors) appComponent.colorsProvider.get(),
                        (Context) appComponent.contextProvider.get(),
                        (DateFormatter) appComponent.dateFormatterProvider.get(),
                        (Navigator) appComponent.navigatorProvider.get()));
        // Gets disposablesLifecycle.get() again, which returns the object already injected above,
        // so both share one CompositeDisposable.
        SearchActivity_MembersInjector.injectItemTouchCallback(
                injectedInstance,
                new ConversationItemTouchCallback(
                        (Colors) appComponent.colorsProvider.get(),
                        (CompositeDisposable) disposablesLifecycle.get(),
                        (Preferences) appComponent.preferencesProvider.get(),
                        (Context) appComponent.contextProvider.get()));
        // Only SearchViewModel is registered; the factory has no entry for any other view-model
        // class.
        SearchActivity_MembersInjector.injectViewModelFactory(
                injectedInstance,
                new ViewModelFactory(
                        (Map) ImmutableMap.of(SearchViewModel.class, (Provider) mainViewModelFactory)));
    }
}
