/*
 * Wires the scheduled-messages activity from the app component and the scheduled activity module.
 * The constructor builds one view-model provider. Inside it, a ServiceFactory wraps the context
 * and scheduled-message repository providers together with a nested ProviderGroup. inject casts
 * its target, fills the shared fields, the dialog and the font provider, builds a new
 * ScheduledMessageAdapter, and installs a ViewModelFactory that can serve only ScheduledViewModel.
 * Because inject uses scheduledViewModelFactory, it depends on the constructor having run.
 */
package app.injection;

import android.content.Context;
import java.util.Map;

import common.Colors;
import common.DateFormatter;
import common.FontProvider;
import app.navigation.ServiceFactory;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;
import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivityModule_ProvideScheduledViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledMessageAdapter;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledViewModel;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.repository.ContactRepositoryImpl;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

public final class ScheduledComponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Built once per component and shared by every ViewModelFactory that inject creates.
     */
    public final ScheduledActivityModule_ProvideScheduledViewModelFactory scheduledViewModelFactory;

    /**
     * activityModuleHolder.module must be a ScheduledActivityModule; the cast throws
     * ClassCastException otherwise. The holder's activity field is not used.
     */
    public ScheduledComponent(
            AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.appComponent = appComponent;
        // contextProvider and scheduledMessageRepoProvider each go to the view model twice: once
        // directly and once inside the ServiceFactory. Arguments are matched to
        // ScheduledViewModel_Factory.create by position, so their order matters.
        this.scheduledViewModelFactory =
                ScheduledActivityModule_ProvideScheduledViewModelFactory.create(
                        ((ScheduledActivityModule) activityModuleHolder.module),
                        ScheduledViewModel_Factory.create(
                                appComponent.billingManagerProvider,
                                appComponent.contextProvider,
                                appComponent.navigatorProvider,
                                appComponent.scheduledMessageRepoProvider,
                                new ServiceFactory(
                                        appComponent.contextProvider,
                                        appComponent.scheduledMessageRepoProvider,
                                        new ProviderGroup(
                                                appComponent.preferencesProvider,
                                                appComponent.conversationRepositoryProvider,
                                                appComponent.messageRepositoryProvider,
                                                appComponent.updateBadgeProvider,
                                                4),
                                        7)));
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if the target is not a ScheduledActivity.
        ScheduledActivity injectedInstance = (ScheduledActivity) instance;
        injectedInstance.colors = (Colors) appComponent.colorsProvider.get();
        injectedInstance.conversationRepo = appComponent.getConversationRepository();
        injectedInstance.messageRepo = appComponent.getMessageRepository();
        injectedInstance.phoneNumberUtils = (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get();
        injectedInstance.prefs = (Preferences) appComponent.preferencesProvider.get();
        // The dialog slot is filled with the app component's notification manager, obtained
        // through its getter rather than a provider field.
        ScheduledActivity_MembersInjector.injectDialog(
                injectedInstance, appComponent.getNotificationManager());
        ScheduledActivity_MembersInjector.injectFontProvider(
                injectedInstance, (FontProvider) appComponent.fontProvider.get());
        // The contact repository is cast to ContactRepositoryImpl, so
        // contactRepositoryProvider must yield that exact type, or this throws
        // ClassCastException.
        ScheduledActivity_MembersInjector.injectMessageAdapter(
                injectedInstance,
                new ScheduledMessageAdapter(
                        (Context) appComponent.contextProvider.get(),
                        (ContactRepositoryImpl) appComponent.contactRepositoryProvider.get(),
                        (DateFormatter) appComponent.dateFormatterProvider.get(),
                        (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get()));
        // The map has one key, so any view-model class other than ScheduledViewModel is absent
        // from this factory.
        ScheduledActivity_MembersInjector.injectViewModelFactory(
                injectedInstance,
                new ViewModelFactory(
                        (Map) ImmutableMap.of(ScheduledViewModel.class, (Provider) scheduledViewModelFactory)));
    }
}
