/*
 * Wires the security-question activity, using the main activity module and MainViewModel rather
 * than a lock-specific view model. The constructor builds the view-model provider from the same
 * wrapped app-level providers, in the same order, that SearchComponent uses for SearchViewModel.
 * inject casts the target, copies five common fields from the app component, and installs a
 * ViewModelFactory that maps MainViewModel to that provider. The component holds no other state,
 * and inject relies on the constructor having set mainViewModelFactory.
 */
package app.injection;

import common.Colors;
import java.util.Map;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;
import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity;
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule_ProvideMainViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.main.MainViewModel;
import com.soltetix.chating.textmessenger.sms.feature.main.MainViewModel_Factory;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

public final class SecurityQuestionComponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Created once in the constructor and handed to a new ViewModelFactory on every inject call.
     */
    public final MainActivityModule_ProvideMainViewModelFactory mainViewModelFactory;

    /**
     * activityModuleHolder.module must be a MainActivityModule, not a lock-screen module, or the
     * cast throws ClassCastException. The activity field is not read.
     */
    public SecurityQuestionComponent(
            AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.appComponent = appComponent;
        // Each provider here is matched to MainViewModel_Factory.create by position. Several app
        // providers appear more than once, directly and inside LazyProvider, ServiceFactory or
        // ProviderCombiner wrappers. For example, conversationRepositoryProvider is passed
        // directly and also inside two LazyProviders, two ProviderCombiners and two
        // ServiceFactories. The list is kept in step with SearchComponent's.
        this.mainViewModelFactory =
                MainActivityModule_ProvideMainViewModelFactory.create(
                        ((MainActivityModule) activityModuleHolder.module),
                        MainViewModel_Factory.create(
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
        // Throws ClassCastException if the target is not a SecurityQuestionActivity.
        SecurityQuestionActivity injectedInstance = (SecurityQuestionActivity) instance;
        injectedInstance.colors = (Colors) appComponent.colorsProvider.get();
        injectedInstance.conversationRepo = appComponent.getConversationRepository();
        injectedInstance.messageRepo = appComponent.getMessageRepository();
        injectedInstance.phoneNumberUtils = (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get();
        injectedInstance.prefs = (Preferences) appComponent.preferencesProvider.get();
        // The single map entry is MainViewModel, so the activity can obtain only that view-model
        // type from this factory.
        SecurityQuestionActivity_MembersInjector.injectViewModelFactory(
                injectedInstance,
                new ViewModelFactory(
                        (Map) ImmutableMap.of(MainViewModel.class, (Provider) mainViewModelFactory)));
    }
}
