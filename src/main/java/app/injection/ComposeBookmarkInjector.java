/*
 * Builds the dependency graph for one ComposeBookmarkActivity and then fills that activity's
 * fields. The constructor wires providers once. Binder factories feed a parts-adapter factory, and
 * the wrapped activity feeds five module provides. Those, plus app-wide providers from
 * AppComponent, feed the view-model factory, which the module wraps last. inject then pulls
 * current values from the component and the stored providers, builds a new MessagesAdapter and a
 * single-entry ViewModelFactory, and assigns everything to the activity. The constructor must run
 * before inject, and module must already hold the activity and its module.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import dagger.android.AndroidInjector;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages_Factory;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkViewModel;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.FileBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.MediaBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.PartsAdapter_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.VCardBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideAddressesFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideComposeViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideQueryFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideSharedTextFactory;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule_ProvideThreadIdFactory;

import common.Colors;
import common.DateFormatter;
import compat.SubscriptionManager;
import app.navigation.Navigator;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;

/** Injects the dependencies of a {@link ComposeBookmarkActivity}. */
public final class ComposeBookmarkInjector implements AndroidInjector {
    /**
     * Kept so that inject can read app-wide providers and repository getters at injection time,
     * not only during construction.
     */
    public final AppComponent component;
    public final FileBinder_Factory fileBinder;
    public final MediaBinder_Factory mediaBinder;
    public final PartsAdapter_Factory partsAdapter;
    /**
     * This holder is the only way the five activity-derived providers below reach the activity,
     * since each of them takes the holder rather than the activity itself.
     */
    public final dagger.internal.Factory activityHolder;
    public final ComposeBookmarkActivityModule_ProvideQueryFactory queryProvider;
    public final ComposeBookmarkActivityModule_ProvideThreadIdFactory threadIdProvider;
    public final ComposeBookmarkActivityModule_ProvideAddressesFactory addressesProvider;
    public final ComposeBookmarkActivityModule_ProvideSharedTextFactory sharedTextProvider;
    public final ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory sharedAttachmentsProvider;
    /**
     * Groups four app-wide providers into a single argument for the view-model factory.
     */
    public final ProviderGroup messageStore;
    public final ComposeBookmarkActivityModule_ProvideComposeViewModelFactory composeViewModelProvider;
    public ComposeBookmarkInjector(
            AppComponent component,
            SwitchingProvider2 module) {
        this.component = component;
        // The three binders are built from the same colors and context providers and must exist
        // before partsAdapter, which takes them as arguments.
        fileBinder = FileBinder_Factory.create(component.colorsProvider, component.contextProvider);
        mediaBinder = MediaBinder_Factory.create(component.colorsProvider, component.contextProvider);
        VCardBinder_Factory vCardBinder = VCardBinder_Factory.create(component.colorsProvider, component.contextProvider);
        // Stored as a factory and later handed to every MessagesAdapter that inject builds, so
        // each adapter receives a provider rather than a finished parts adapter.
        partsAdapter = PartsAdapter_Factory.create(component.colorsProvider, fileBinder, mediaBinder, vCardBinder);
        // Casts and wraps the activity already held by module. A different activity type fails
        // here with a ClassCastException, before any provider that depends on it is created.
        activityHolder = InstanceFactory.create(((ComposeBookmarkActivity) module.activity));
        // Each of these five provides gets the module and the activity holder, so its value is
        // derived from the activity this injector was built for.
        queryProvider = ComposeBookmarkActivityModule_ProvideQueryFactory.create((ComposeBookmarkActivityModule) module.module, activityHolder);
        threadIdProvider = ComposeBookmarkActivityModule_ProvideThreadIdFactory.create((ComposeBookmarkActivityModule) module.module, activityHolder);
        addressesProvider = ComposeBookmarkActivityModule_ProvideAddressesFactory.create((ComposeBookmarkActivityModule) module.module, activityHolder);
        sharedTextProvider = ComposeBookmarkActivityModule_ProvideSharedTextFactory.create((ComposeBookmarkActivityModule) module.module, activityHolder);
        sharedAttachmentsProvider = ComposeBookmarkActivityModule_ProvideSharedAttachmentsFactory.create((ComposeBookmarkActivityModule) module.module, activityHolder);
        messageStore = new ProviderGroup(component.conversationRepositoryProvider, component.messageRepositoryProvider, component.notificationManagerProvider, component.updateBadgeProvider, 3);
        // Arguments are positional and must match the view model factory's parameter order.
        // messageRepositoryProvider appears several times, both directly and wrapped, and
        // contextProvider twice, so each position is significant.
        ComposeBookmarkViewModel_Factory composeViewModelBuilderProvider = ComposeBookmarkViewModel_Factory.create(queryProvider, threadIdProvider, addressesProvider, sharedTextProvider, sharedAttachmentsProvider, component.contextProvider, component.composeStateProvider,
                component.conversationRepositoryProvider, messageStore, BookmarkMessages_Factory.create(component.messageRepositoryProvider), component.markReadProvider, component.messageRepositoryProvider, component.navigatorProvider, component.permissionManagerProvider, component.preferencesProvider, new LazyProvider(component.messageRepositoryProvider, 14), new ProviderCombiner(component.contextProvider, component.permissionManagerProvider, 2));
        // The module receives the builder provider and decides how the view model is exposed. The
        // result is the only value later placed in the ViewModelFactory map.
        composeViewModelProvider = ComposeBookmarkActivityModule_ProvideComposeViewModelFactory.create((ComposeBookmarkActivityModule) module.module, composeViewModelBuilderProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Any object other than a ComposeBookmarkActivity throws ClassCastException here, before
        // any field is set.
        ComposeBookmarkActivity composeBookmarkActivity = (ComposeBookmarkActivity) instance;
        // These public fields are assigned directly, while the fields after this group go through
        // ComposeBookmarkActivity_MembersInjector.
        composeBookmarkActivity.colors = (Colors) component.colorsProvider.get();
        composeBookmarkActivity.conversationRepo = component.getConversationRepository();
        composeBookmarkActivity.messageRepo = component.getMessageRepository();
        composeBookmarkActivity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        composeBookmarkActivity.prefs = (Preferences) component.preferencesProvider.get();
        ComposeBookmarkActivity_MembersInjector.injectDateFormatter(composeBookmarkActivity, (DateFormatter) component.dateFormatterProvider.get());
        // A new adapter and a new SubscriptionManager are built on every inject call. The context
        // provider is queried twice, once for the manager and once for the adapter.
        ComposeBookmarkActivity_MembersInjector.injectMessageAdapter(composeBookmarkActivity, new MessagesAdapter(
                new SubscriptionManager((Context) component.contextProvider.get(), component.getPreferencesManager()), (Context) component.contextProvider.get(), (Colors) component.colorsProvider.get(), (DateFormatter) component.dateFormatterProvider.get(), partsAdapter, (PhoneNumberUtils) component.phoneNumberUtilsProvider.get(), (Preferences) component.preferencesProvider.get(),
                component.getAttachmentManager()));
        ComposeBookmarkActivity_MembersInjector.injectNavigator(composeBookmarkActivity, (Navigator) component.navigatorProvider.get());
        // The map holds one entry, so this factory is keyed only by ComposeBookmarkViewModel.class
        // and backed by the provider stored in the constructor.
        ComposeBookmarkActivity_MembersInjector.injectViewModelFactory(composeBookmarkActivity, new ViewModelFactory(ImmutableMap.of(ComposeBookmarkViewModel.class, composeViewModelProvider)));
    }
}
