/*
 * Wires the compose screen: the constructor assembles a graph of providers once, and inject fills
 * a ComposeActivity from that graph and from the app component. The query, thread id, addresses,
 * shared text and shared attachments are drawn from the seeded activity through the
 * ComposeActivityModule. They are passed, together with app-wide and locally combined providers
 * (24 in all), into ComposeViewModel_Factory, whose result the module wraps as the view-model
 * provider. The parts-adapter provider is built from file, media and vCard binder factories.
 * inject only reads the fields set here, so construction must finish before any inject call.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.AttachmentAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideAddressesFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideComposeViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideQueryFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideSharedAttachmentsFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideSharedTextFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeViewModel;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ChipsAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.FileBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.MediaBinder_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.PartsAdapter_Factory;
import com.soltetix.chating.textmessenger.sms.feature.compose.part.VCardBinder_Factory;
import common.Colors;
import common.DateFormatter;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.navigation.ServiceFactory;
import app.navigation.Navigator;
import app.navigation.ViewModelFactory;
import compat.SubscriptionManager;
import util.PhoneNumberUtils;
import util.Preferences;

public final class ComposeActivitySubcomponent implements AndroidInjector {
  public final AppComponent component;

  public final FileBinder_Factory fileBinderProvider;

  public final MediaBinder_Factory mediaBinderProvider;

  public final PartsAdapter_Factory partsAdapterProvider;

  /**
   * Yields the ComposeActivity seeded into the builder, and each module factory below derives its
   * value from it.
   */
  public final dagger.internal.Factory activityInstanceProvider;

  public final ComposeActivityModule_ProvideQueryFactory provideQueryProvider;

  public final ComposeActivityModule_ProvideThreadIdFactory provideThreadIdProvider;

  public final ComposeActivityModule_ProvideAddressesFactory provideAddressesProvider;

  public final ComposeActivityModule_ProvideSharedTextFactory provideSharedTextProvider;

  public final ComposeActivityModule_ProvideSharedAttachmentsFactory provideSharedAttachmentsProvider;

  /**
   * Built from preferences, the conversation and message repositories and the badge-update
   * provider. It is used twice: as the innermost link of the chain below and directly as a
   * view-model argument.
   */
  public final ProviderGroup conversationSessionProvider;

  /**
   * Outer end of a three-level chain: conversationSessionProvider feeds innerChainProvider, which
   * feeds outerChainProvider, which this combines with the scheduled-message repository provider.
   */
  public final ProviderCombiner chainedDependencyProvider;

  /**
   * Combines the app's conversation and message repository providers; the view model receives both
   * this and component.conversationRepositoryProvider as adjacent arguments.
   */
  public final ProviderCombiner conversationRepositoryProvider;

  public final ProviderGroup contactSessionProvider;

  public final ComposeActivityModule_ProvideComposeViewModelFactory provideComposeViewModelProvider;

  public ComposeActivitySubcomponent(AppComponent appComponent,
      SwitchingProvider2 switchingProvider2) {
    this.component = appComponent;
    this.fileBinderProvider = FileBinder_Factory.create(component.colorsProvider, component.contextProvider);
    this.mediaBinderProvider = MediaBinder_Factory.create(component.colorsProvider, component.contextProvider);
    VCardBinder_Factory vCardBinderProvider = VCardBinder_Factory.create(component.colorsProvider, component.contextProvider);
    // All three binder factories take the same colors and context providers, and the parts-adapter
    // factory takes colors again alongside the binders.
    this.partsAdapterProvider = PartsAdapter_Factory.create(component.colorsProvider, fileBinderProvider, mediaBinderProvider, vCardBinderProvider);
    // build() throws before this constructor runs if no activity was seeded, so the instance here
    // is non-null; the cast succeeds only when the builder's id is 1.
    this.activityInstanceProvider = InstanceFactory.create(((ComposeActivity) switchingProvider2.activity));
    // All five module factories share one module instance and one activity provider, so they all
    // read from the same activity.
    this.provideQueryProvider = ComposeActivityModule_ProvideQueryFactory.create(((ComposeActivityModule) switchingProvider2.module), activityInstanceProvider);
    this.provideThreadIdProvider = ComposeActivityModule_ProvideThreadIdFactory.create(((ComposeActivityModule) switchingProvider2.module), activityInstanceProvider);
    this.provideAddressesProvider = ComposeActivityModule_ProvideAddressesFactory.create(((ComposeActivityModule) switchingProvider2.module), activityInstanceProvider);
    this.provideSharedTextProvider = ComposeActivityModule_ProvideSharedTextFactory.create(((ComposeActivityModule) switchingProvider2.module), activityInstanceProvider);
    this.provideSharedAttachmentsProvider = ComposeActivityModule_ProvideSharedAttachmentsFactory.create(((ComposeActivityModule) switchingProvider2.module), activityInstanceProvider);
    this.conversationSessionProvider = new ProviderGroup(component.preferencesProvider, component.conversationRepositoryProvider, component.messageRepositoryProvider, component.updateBadgeProvider, 4);
    // Order matters here because each chain level takes the previous one as a constructor
    // argument: the inner level adds context and the scheduled-message repository, and the outer
    // level adds the top dependency and the same repository again.
    ServiceFactory innerChainProvider = new ServiceFactory(component.contextProvider, component.scheduledMessageRepoProvider, conversationSessionProvider, 7);
    ServiceFactory outerChainProvider = new ServiceFactory(component.topDependencyProvider, component.scheduledMessageRepoProvider, innerChainProvider, 8);
    this.chainedDependencyProvider = new ProviderCombiner(component.scheduledMessageRepoProvider, outerChainProvider, 4);
    this.conversationRepositoryProvider = new ProviderCombiner(component.conversationRepositoryProvider, component.messageRepositoryProvider, 5);
    // Same four-provider shape as conversationSessionProvider, but it draws on the notification
    // manager where that one draws on preferences, with the conversation repository first.
    this.contactSessionProvider = new ProviderGroup(component.conversationRepositoryProvider, component.messageRepositoryProvider, component.notificationManagerProvider, component.updateBadgeProvider, 1);
    // The locals from here to the view-model factory are consumed only as its arguments, so they
    // are not kept as fields.
    BookmarkMessages_Factory bookmarkMessagesProvider = BookmarkMessages_Factory.create(component.messageRepositoryProvider);
    ProviderCombiner contextDateFormatterProvider = new ProviderCombiner(component.contextProvider, component.dateFormatterProvider, 1);
    LazyProvider repositoryFactoryProvider = new LazyProvider(component.messageRepositoryProvider, 14);
    ProviderCombiner contextBookmarkProvider = new ProviderCombiner(component.contextProvider, component.permissionManagerProvider, 2);
    // Arguments are positional, and the order must follow ComposeViewModel_Factory.create. Several
    // neighbours are combiners or repository providers that differ only in what they wrap, so
    // reordering them would pass the wrong dependency.
    ComposeViewModel_Factory composeViewModelProvider = ComposeViewModel_Factory.create(provideQueryProvider, provideThreadIdProvider, provideAddressesProvider, provideSharedTextProvider, provideSharedAttachmentsProvider, component.contactRepositoryProvider, component.contextProvider, component.composeStateProvider, chainedDependencyProvider, component.billingManagerProvider, conversationRepositoryProvider,
        component.conversationRepositoryProvider, contactSessionProvider, bookmarkMessagesProvider, component.markReadProvider, contextDateFormatterProvider, component.messageRepositoryProvider, component.navigatorProvider, component.permissionManagerProvider, component.phoneNumberUtilsProvider, component.preferencesProvider, repositoryFactoryProvider, conversationSessionProvider, contextBookmarkProvider);
    // The module wraps the factory, so the ViewModelFactory built in inject hands out the
    // ComposeViewModel that the module produces.
    this.provideComposeViewModelProvider = ComposeActivityModule_ProvideComposeViewModelFactory.create(((ComposeActivityModule) switchingProvider2.module), composeViewModelProvider);
  }

  @Override
  public final void inject(Object instance) {
    // Throws ClassCastException for anything other than a ComposeActivity.
    ComposeActivity activity = (ComposeActivity) instance;
    activity.colors = (Colors) component.colorsProvider.get();
    activity.conversationRepo = component.getConversationRepository();
    activity.messageRepo = component.getMessageRepository();
    activity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
    activity.prefs = (Preferences) component.preferencesProvider.get();
    // Each inject call creates new adapters, unlike the view-model provider, which is shared by
    // every call on this subcomponent.
    ComposeActivity_MembersInjector.injectAttachmentAdapter(activity, new AttachmentAdapter((Context) component.contextProvider.get()));
    ComposeActivity_MembersInjector.injectChipsAdapter(activity, new ChipsAdapter());
    ComposeActivity_MembersInjector.injectDateFormatter(activity, (DateFormatter) component.dateFormatterProvider.get());
    // The messages adapter receives partsAdapterProvider itself rather than one parts adapter. A
    // new SubscriptionManager is built on each call from the context and the preferences manager.
    ComposeActivity_MembersInjector.injectMessageAdapter(activity, new MessagesAdapter(new SubscriptionManager((Context) component.contextProvider.get(), component.getPreferencesManager()), (Context) component.contextProvider.get(), (Colors) component.colorsProvider.get(), (DateFormatter) component.dateFormatterProvider.get(), partsAdapterProvider, (PhoneNumberUtils) component.phoneNumberUtilsProvider.get(), (Preferences) component.preferencesProvider.get(), component.getAttachmentManager()));
    ComposeActivity_MembersInjector.injectNavigator(activity, (Navigator) component.navigatorProvider.get());
    ApplicationModule appModule = component.applicationModule;
    // Single-entry map, so the factory holds a provider for ComposeViewModel alone.
    ViewModelFactory viewModelFactory = new ViewModelFactory(ImmutableMap.of(ComposeViewModel.class, provideComposeViewModelProvider));
    // the module must not be null
    Objects.requireNonNull(appModule);
    // Injected after the module null check, so a missing ApplicationModule throws before the
    // activity receives its factory, though the fields above are already set by then.
    ComposeActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory);
  }
}
