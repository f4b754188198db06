/*
 * Builds the object graph for the quick-reply activity from app-wide providers and fills that
 * activity's fields when it is injected. The constructor runs once per component and wires
 * provider chains. Three binder factories feed the parts adapter factory. The activity module, the
 * activity instance and many app-level providers feed the view-model provider. inject then casts
 * its target to QkReplyActivity, copies values from the app component, builds a fresh
 * MessagesAdapter around the stored parts adapter factory, and installs a ViewModelFactory whose
 * single entry maps QkReplyViewModel to the stored provider.
 */
package app.injection;

import android.content.Context;
import java.util.Map;

import common.Colors;
import common.DateFormatter;
import compat.SubscriptionManager;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;
import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.FileBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.MediaBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.PartsAdapter_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.VCardBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivity;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivityModule_ProvideQkReplyViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivityModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyViewModel;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class QkReplyComponent implements AndroidInjector {
    /**
     * Source of every app-wide provider and getter used here; it is kept after construction
     * because inject draws from it on each call.
     */
    public final AppComponent appComponent;

    public final QkReplyActivityModule_ProvideQkReplyViewModelFactory viewModelFactory;

    /**
     * Kept as a field and passed into partsAdapterFactory below; the VCard binder factory is only
     * needed for that wiring, so it stays a local in the constructor.
     */
    public final FileBinder_Factory fileBinderFactory;

    public final MediaBinder_Factory mediaBinderFactory;

    /**
     * Passed into each MessagesAdapter built in inject, so every adapter from this component
     * shares this one factory rather than a finished parts adapter.
     */
    public final PartsAdapter_Factory partsAdapterFactory;

    /**
     * activityModuleHolder must carry a QkReplyActivityModule in module and a QkReplyActivity in
     * activity; each cast below throws ClassCastException otherwise.
     */
    public QkReplyComponent(AppComponent appComponent, SwitchingProvider2 activityModuleHolder) {
        this.appComponent = appComponent;
        this.fileBinderFactory =
                FileBinder_Factory.create(appComponent.colorsProvider, appComponent.contextProvider);
        this.mediaBinderFactory =
                MediaBinder_Factory.create(appComponent.colorsProvider, appComponent.contextProvider);
        VCardBinder_Factory cardBinderFactory =
                VCardBinder_Factory.create(appComponent.colorsProvider, appComponent.contextProvider);
        // Has to come after the three binder factories are created, because it takes them as
        // arguments and would otherwise receive null.
        this.partsAdapterFactory =
                PartsAdapter_Factory.create(
                        appComponent.colorsProvider, fileBinderFactory, mediaBinderFactory, cardBinderFactory);
        // The module's thread-id factory receives the activity object itself through
        // InstanceFactory, which returns that same object on every get. So the view-model provider
        // built here is tied to the activity this component was created for. The remaining
        // arguments are matched to QkReplyViewModel_Factory.create by position.
        this.viewModelFactory =
                QkReplyActivityModule_ProvideQkReplyViewModelFactory.create(
                        ((QkReplyActivityModule) activityModuleHolder.module),
                        QkReplyViewModel_Factory.create(
                                QkReplyActivityModule_ProvideThreadIdFactory.create(
                                        ((QkReplyActivityModule) activityModuleHolder.module),
                                        InstanceFactory.create(
                                                ((QkReplyActivity)
                                                        activityModuleHolder.activity))),
                                appComponent.conversationRepositoryProvider,
                                new ProviderGroup(
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.messageRepositoryProvider,
                                        appComponent.notificationManagerProvider,
                                        appComponent.updateBadgeProvider,
                                        1),
                                appComponent.markReadProvider,
                                appComponent.messageRepositoryProvider,
                                appComponent.navigatorProvider,
                                new ProviderGroup(
                                        appComponent.preferencesProvider,
                                        appComponent.conversationRepositoryProvider,
                                        appComponent.messageRepositoryProvider,
                                        appComponent.updateBadgeProvider,
                                        4),
                                new ProviderCombiner(
                                        appComponent.contextProvider,
                                        appComponent.permissionManagerProvider,
                                        2)));
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if the injector is handed any object other than a
        // QkReplyActivity.
        QkReplyActivity injectedInstance = (QkReplyActivity) instance;
        injectedInstance.colors = (Colors) appComponent.colorsProvider.get();
        injectedInstance.conversationRepo = appComponent.getConversationRepository();
        injectedInstance.messageRepo = appComponent.getMessageRepository();

        injectedInstance.phoneNumberUtils = (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get();
        injectedInstance.prefs = (Preferences) appComponent.preferencesProvider.get();

        // A new MessagesAdapter, with a new SubscriptionManager inside it, is built on every
        // inject call. The context provider is queried twice, once for the subscription manager
        // and once for the adapter.
        QkReplyActivity_MembersInjector.injectAdapter(
                injectedInstance,
                new MessagesAdapter(
                        new SubscriptionManager(
                                (Context) appComponent.contextProvider.get(), appComponent.getPreferencesManager()),
                        (Context) appComponent.contextProvider.get(),
                        (Colors) appComponent.colorsProvider.get(),
                        (DateFormatter) appComponent.dateFormatterProvider.get(),
                        partsAdapterFactory,
                        (PhoneNumberUtils) appComponent.phoneNumberUtilsProvider.get(),
                        (Preferences) appComponent.preferencesProvider.get(),
                        appComponent.getAttachmentManager()));
        // The map holds exactly one key, so this factory can serve only QkReplyViewModel; a
        // request for any other view-model class finds no entry.
        QkReplyActivity_MembersInjector.injectViewModelFactory(
                injectedInstance,
                new ViewModelFactory(
                        (Map) ImmutableMap.of(QkReplyViewModel.class, (Provider) viewModelFactory)));
    }
}
