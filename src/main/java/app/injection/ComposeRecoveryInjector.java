/*
 * Builds the dependency graph for one ComposeRecoveryActivity and then fills that activity's
 * fields. The constructor wires providers once. Colors and context feed three binder factories and
 * a parts-adapter factory, and the wrapped activity feeds five recovery-module provides. Those,
 * together with app-wide providers, feed the recovery view-model factory, which the module wraps
 * last. inject reads current values from the component, builds a new MessagesAdapter and a
 * single-entry ViewModelFactory, and assigns them to the activity. The constructor must run before
 * inject, and module must hold a ComposeRecoveryActivity and a ComposeRecoveryActivityModule.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import dagger.android.AndroidInjector;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.FileBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.MediaBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.PartsAdapter_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.VCardBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivity;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideAddressesFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideComposeViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideQueryFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideSharedTextFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryViewModel;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryViewModel_Factory;

import common.Colors;
import common.DateFormatter;
import compat.SubscriptionManager;
import app.navigation.Navigator;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;

/** Injects the dependencies of a {@link ComposeRecoveryActivity}. */
public final class ComposeRecoveryInjector implements AndroidInjector {
    /**
     * Retained because inject still needs the component's providers and repository getters after
     * construction.
     */
    public final AppComponent component;
    public final FileBinder_Factory fileBinder;
    public final MediaBinder_Factory mediaBinder;
    public final PartsAdapter_Factory partsAdapter;
    /**
     * Every activity-derived provider below takes this holder, so the activity enters the graph
     * only through it.
     */
    public final dagger.internal.Factory activityHolder;
    public final ComposeRecoveryActivityModule_ProvideQueryFactory queryProvider;
    public final ComposeRecoveryActivityModule_ProvideThreadIdFactory threadIdProvider;
    public final ComposeRecoveryActivityModule_ProvideAddressesFactory addressesProvider;
    public final ComposeRecoveryActivityModule_ProvideSharedTextFactory sharedTextProvider;
    public final ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory sharedAttachmentsProvider;
    public final ProviderGroup messageStore;
    public final ComposeRecoveryActivityModule_ProvideComposeViewModelFactory composeViewModelProvider;
    public ComposeRecoveryInjector(
            AppComponent component,
            SwitchingProvider2 module) {
        this.component = component;
        // Both binders, like the local vCardBinder, share the component's colors and context
        // providers, and all three must be created before partsAdapter.
        fileBinder = FileBinder_Factory.create(component.colorsProvider, component.contextProvider);
        mediaBinder = MediaBinder_Factory.create(component.colorsProvider, component.contextProvider);
        VCardBinder_Factory vCardBinder = VCardBinder_Factory.create(component.colorsProvider, component.contextProvider);
        // Kept as a factory because each MessagesAdapter built in inject receives it as a
        // provider, not as a ready adapter.
        partsAdapter = PartsAdapter_Factory.create(component.colorsProvider, fileBinder, mediaBinder, vCardBinder);
        // Casts the activity held by module. Any other activity type raises ClassCastException
        // during construction, before the module provides are built.
        activityHolder = InstanceFactory.create(((ComposeRecoveryActivity) module.activity));
        // These five provides all take the recovery module and the same activity holder, so each
        // value comes from the activity being injected.
        queryProvider = ComposeRecoveryActivityModule_ProvideQueryFactory.create((ComposeRecoveryActivityModule) module.module, activityHolder);
        threadIdProvider = ComposeRecoveryActivityModule_ProvideThreadIdFactory.create((ComposeRecoveryActivityModule) module.module, activityHolder);
        addressesProvider = ComposeRecoveryActivityModule_ProvideAddressesFactory.create((ComposeRecoveryActivityModule) module.module, activityHolder);
        sharedTextProvider = ComposeRecoveryActivityModule_ProvideSharedTextFactory.create((ComposeRecoveryActivityModule) module.module, activityHolder);
        sharedAttachmentsProvider = ComposeRecoveryActivityModule_ProvideSharedAttachmentsFactory.create((ComposeRecoveryActivityModule) module.module, activityHolder);
        // Groups the same four app-wide providers used in ComposeBookmarkInjector into one
        // argument. The view-model argument list below also reuses BookmarkMessages_Factory.
        messageStore = new ProviderGroup(component.conversationRepositoryProvider, component.messageRepositoryProvider, component.notificationManagerProvider, component.updateBadgeProvider, 3);
        // Arguments are positional and must match the view model factory's parameter order.
        // messageRepositoryProvider appears several times, both directly and wrapped, and
        // contextProvider twice, so each position is significant.
        ComposeRecoveryViewModel_Factory composeViewModelBuilderProvider = ComposeRecoveryViewModel_Factory.create(queryProvider, threadIdProvider, addressesProvider, sharedTextProvider, sharedAttachmentsProvider, component.contextProvider, component.composeStateProvider,
                component.conversationRepositoryProvider, messageStore, BookmarkMessages_Factory.create(component.messageRepositoryProvider), component.markReadProvider, component.messageRepositoryProvider, component.navigatorProvider, component.permissionManagerProvider, component.preferencesProvider, new LazyProvider(component.messageRepositoryProvider, 14), new ProviderCombiner(component.contextProvider, component.permissionManagerProvider, 2));
        // The module wraps the builder provider, and this result is the sole value in the
        // ViewModelFactory map that inject creates.
        composeViewModelProvider = ComposeRecoveryActivityModule_ProvideComposeViewModelFactory.create((ComposeRecoveryActivityModule) module.module, composeViewModelBuilderProvider);
    }

    @Override
    public final void inject(Object instance) {
        // A non-ComposeRecoveryActivity instance fails this cast, so no field is written for it.
        ComposeRecoveryActivity composeRecoveryActivity = (ComposeRecoveryActivity) instance;
        // Plain public fields are set directly here, and the later fields are set through
        // ComposeRecoveryActivity_MembersInjector.
        composeRecoveryActivity.colors = (Colors) component.colorsProvider.get();
        composeRecoveryActivity.conversationRepo = component.getConversationRepository();
        composeRecoveryActivity.messageRepo = component.getMessageRepository();
        composeRecoveryActivity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        composeRecoveryActivity.prefs = (Preferences) component.preferencesProvider.get();
        ComposeRecoveryActivity_MembersInjector.injectDateFormatter(composeRecoveryActivity, (DateFormatter) component.dateFormatterProvider.get());
        // A fresh adapter and SubscriptionManager come from every inject call, and context is
        // fetched once for each of them.
        ComposeRecoveryActivity_MembersInjector.injectMessageAdapter(composeRecoveryActivity, new MessagesAdapter(
                new SubscriptionManager((Context) component.contextProvider.get(), component.getPreferencesManager()), (Context) component.contextProvider.get(), (Colors) component.colorsProvider.get(), (DateFormatter) component.dateFormatterProvider.get(), partsAdapter, (PhoneNumberUtils) component.phoneNumberUtilsProvider.get(), (Preferences) component.preferencesProvider.get(),
                component.getAttachmentManager()));
        ComposeRecoveryActivity_MembersInjector.injectNavigator(composeRecoveryActivity, (Navigator) component.navigatorProvider.get());
        // Keyed only by ComposeRecoveryViewModel.class, so the activity's factory serves this one
        // view-model class from the provider built in the constructor.
        ComposeRecoveryActivity_MembersInjector.injectViewModelFactory(composeRecoveryActivity, new ViewModelFactory(ImmutableMap.of(ComposeRecoveryViewModel.class, composeViewModelProvider)));
    }
}
