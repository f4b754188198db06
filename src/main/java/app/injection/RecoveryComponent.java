/*
 * Wires the recovery activity. The constructor builds one view-model provider from the activity
 * module and app-level providers. inject then fills the activity's common fields, a message
 * adapter and a view-model factory. inject reads bookmarkViewModelFactory, so it relies on the
 * constructor having completed. The recovery repository provider reaches the view model three
 * ways: directly, inside a ProviderGroup, and inside a ServiceFactory.
 */
package app.injection;

import common.Colors;
import java.util.Map;
import common.DateFormatter;
import app.data.RecoveryMessageRepositoryImpl;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;
import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivityModule_ProvideBookmarkViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryMessageAdapter;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryViewModel;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryViewModel_Factory;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

public final class RecoveryComponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Created once in the constructor and reused by every inject call. The map in inject registers
     * it as the source of RecoveryViewModel instances.
     */
    public final RecoveryActivityModule_ProvideBookmarkViewModelFactory bookmarkViewModelFactory;

    /**
     * activityModuleHolder.module must be a RecoveryActivityModule, or the cast throws
     * ClassCastException. The holder's activity field is not read here.
     */
    public RecoveryComponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.appComponent = appComponent;
        this.bookmarkViewModelFactory =
                RecoveryActivityModule_ProvideBookmarkViewModelFactory.create(
                        ((RecoveryActivityModule) activityModuleHolder.module),
                        RecoveryViewModel_Factory.create(
                                appComponent.navigatorProvider,
                                appComponent.recoveryRepositoryProvider,
                                new ProviderGroup(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.recoveryRepositoryProvider,
                                        appComponent.messageRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        2),
                                new ServiceFactory(
                                        appComponent.recoveryRepositoryProvider,
                                        appComponent.messageRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        2),
                                appComponent.messageRepositoryProvider));
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any target other than a RecoveryActivity.
        RecoveryActivity injectedInstance = (RecoveryActivity) instance;
        injectedInstance.colors = (Colors) appComponent.colorsProvider.get();
        injectedInstance.conversationRepo = appComponent.getConversationRepository();
        injectedInstance.messageRepo = appComponent.getMessageRepository();
        injectedInstance.phoneNumberUtils = (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get();
        injectedInstance.prefs = (Preferences) appComponent.preferencesProvider.get();

        // The adapter gets a RecoveryMessageRepositoryImpl constructed directly with new. That
        // object is always distinct from anything recoveryRepositoryProvider hands to the view
        // model.
        RecoveryActivity_MembersInjector.injectMessageAdapter(
                injectedInstance,
                new RecoveryMessageAdapter(
                        (DateFormatter) appComponent.dateFormatterProvider.get(),
                        new RecoveryMessageRepositoryImpl()));
        // Single-entry map: only RecoveryViewModel can be produced by this factory.
        RecoveryActivity_MembersInjector.injectViewModelFactory(
                injectedInstance,
                new ViewModelFactory(
                        (Map) ImmutableMap.of(RecoveryViewModel.class, (Provider) bookmarkViewModelFactory)));
    }
}
