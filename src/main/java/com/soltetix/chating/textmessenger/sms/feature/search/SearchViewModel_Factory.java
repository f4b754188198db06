/*
 * Builds SearchViewModel instances for Dagger from twenty Providers, one per constructor argument.
 * The constructor or the static create stores the providers, and each get call passes them to
 * provideInstance, which pulls one value from every provider and calls the SearchViewModel
 * constructor. newSearchViewModel serves callers that already hold the resolved dependencies.
 * Arguments are positional throughout, so the field list, every parameter list and the
 * SearchViewModel constructor must keep the same order.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.Navigator;

import interactor.DeleteConversationsUseCase;
import interactor.MarkAllSeenUseCase;
import interactor.MarkArchivedUseCase;
import interactor.MarkPinnedUseCase;
import interactor.MarkPrivateUseCase;
import interactor.ConversationActions;
import interactor.MarkUnarchivedUseCase;
import interactor.MarkUnpinnedUseCase;
import interactor.MarkUnreadUseCase;
import interactor.MigratePreferencesUseCase;
import interactor.SyncContactsUseCase;
import interactor.SyncMessagesUseCase;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository;

import app.data.BillingManager;
import app.data.PermissionManager;
import app.data.RatingManager;

import listener.ContactAddedListener;

import util.Preferences;

/**
 * Keeps no instance it has built; each get returns a new SearchViewModel, so any sharing of view
 * models has to come from how this factory is used, not from the factory.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
   /**
    * Each field is assigned once in the constructor and only read afterwards, so one factory can
    * serve repeated get calls with the same set of providers.
    */
   private final Provider<BillingManager> billingManagerProvider;
   private final Provider<ContactAddedListener> contactAddedListenerProvider;
   private final Provider<MarkAllSeenUseCase> markAllSeenProvider;
   private final Provider<MigratePreferencesUseCase> migratePreferencesProvider;
   private final Provider<SyncRepository> syncRepositoryProvider;
   private final Provider<ConversationRepository> conversationRepoProvider;
   private final Provider<DeleteConversationsUseCase> deleteConversationsProvider;
   private final Provider<MarkArchivedUseCase> markArchivedProvider;
   private final Provider<MarkPrivateUseCase> markPrivateProvider;
   private final Provider<MarkPinnedUseCase> markPinnedProvider;
   /**
    * Typed as ConversationActions even though named for marking read; that type is what goes into
    * the eleventh SearchViewModel constructor slot, so a type change on one side alone no longer
    * compiles.
    */
   private final Provider<ConversationActions> markReadProvider;
   private final Provider<MarkUnarchivedUseCase> markUnarchivedProvider;
   private final Provider<MarkUnpinnedUseCase> markUnpinnedProvider;
   private final Provider<MarkUnreadUseCase> markUnreadProvider;
   private final Provider<Navigator> navigatorProvider;
   private final Provider<PermissionManager> permissionManagerProvider;
   private final Provider<Preferences> prefsProvider;
   private final Provider<RatingManager> ratingManagerProvider;
   private final Provider<SyncContactsUseCase> syncContactsProvider;
   private final Provider<SyncMessagesUseCase> syncMessagesProvider;

   /**
    * Stores the providers without calling any of them, so no dependency is resolved until get
    * runs.
    */
   public SearchViewModel_Factory(final Provider<BillingManager> billingManagerProvider,
      final Provider<ContactAddedListener> contactAddedListenerProvider,
      final Provider<MarkAllSeenUseCase> markAllSeenProvider,
      final Provider<MigratePreferencesUseCase> migratePreferencesProvider,
      final Provider<SyncRepository> syncRepositoryProvider,
      final Provider<ConversationRepository> conversationRepoProvider,
      final Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      final Provider<MarkArchivedUseCase> markArchivedProvider,
      final Provider<MarkPrivateUseCase> markPrivateProvider,
      final Provider<MarkPinnedUseCase> markPinnedProvider,
      final Provider<ConversationActions> markReadProvider,
      final Provider<MarkUnarchivedUseCase> markUnarchivedProvider,
      final Provider<MarkUnpinnedUseCase> markUnpinnedProvider,
      final Provider<MarkUnreadUseCase> markUnreadProvider, final Provider<Navigator> navigatorProvider,
      final Provider<PermissionManager> permissionManagerProvider,
      final Provider<Preferences> prefsProvider, final Provider<RatingManager> ratingManagerProvider,
      final Provider<SyncContactsUseCase> syncContactsProvider,
      final Provider<SyncMessagesUseCase> syncMessagesProvider) {
      // The order of these assignments has no effect; only the parameter positions matter.
      this.billingManagerProvider = billingManagerProvider;
      this.contactAddedListenerProvider = contactAddedListenerProvider;
      this.markAllSeenProvider = markAllSeenProvider;
      this.migratePreferencesProvider = migratePreferencesProvider;
      this.syncRepositoryProvider = syncRepositoryProvider;
      this.conversationRepoProvider = conversationRepoProvider;
      this.deleteConversationsProvider = deleteConversationsProvider;
      this.markArchivedProvider = markArchivedProvider;
      this.markPrivateProvider = markPrivateProvider;
      this.markPinnedProvider = markPinnedProvider;
      this.markReadProvider = markReadProvider;
      this.markUnarchivedProvider = markUnarchivedProvider;
      this.markUnpinnedProvider = markUnpinnedProvider;
      this.markUnreadProvider = markUnreadProvider;
      this.navigatorProvider = navigatorProvider;
      this.permissionManagerProvider = permissionManagerProvider;
      this.prefsProvider = prefsProvider;
      this.ratingManagerProvider = ratingManagerProvider;
      this.syncContactsProvider = syncContactsProvider;
      this.syncMessagesProvider = syncMessagesProvider;
   }

   /**
    * Passes the stored providers to the static provideInstance in field order, so the instance
    * path and the static path build the view model the same way, a fresh one per call.
    */
   @Override
   public SearchViewModel get() {
      return provideInstance(this.billingManagerProvider, this.contactAddedListenerProvider, this.markAllSeenProvider, this.migratePreferencesProvider, this.syncRepositoryProvider, this.conversationRepoProvider, this.deleteConversationsProvider, this.markArchivedProvider, this.markPrivateProvider, this.markPinnedProvider, this.markReadProvider, this.markUnarchivedProvider, this.markUnpinnedProvider, this.markUnreadProvider, this.navigatorProvider, this.permissionManagerProvider, this.prefsProvider, this.ratingManagerProvider, this.syncContactsProvider, this.syncMessagesProvider);
   }

   /**
    * Positional wrapper around the constructor: arg0 is the billing manager provider and arg19 the
    * sync messages provider, matching field order.
    */
   public static SearchViewModel_Factory create(final Provider<BillingManager> arg0,
      final Provider<ContactAddedListener> arg1, final Provider<MarkAllSeenUseCase> arg2,
      final Provider<MigratePreferencesUseCase> arg3, final Provider<SyncRepository> arg4,
      final Provider<ConversationRepository> arg5, final Provider<DeleteConversationsUseCase> arg6,
      final Provider<MarkArchivedUseCase> arg7, final Provider<MarkPrivateUseCase> arg8,
      final Provider<MarkPinnedUseCase> arg9, final Provider<ConversationActions> arg10,
      final Provider<MarkUnarchivedUseCase> arg11, final Provider<MarkUnpinnedUseCase> arg12,
      final Provider<MarkUnreadUseCase> arg13, final Provider<Navigator> arg14,
      final Provider<PermissionManager> arg15, final Provider<Preferences> arg16,
      final Provider<RatingManager> arg17, final Provider<SyncContactsUseCase> arg18,
      final Provider<SyncMessagesUseCase> arg19) {
      return new SearchViewModel_Factory(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19);
   }

   /**
    * Bypasses providers: it takes dependencies that are already resolved and passes them straight
    * to the constructor in the same order.
    */
   public static SearchViewModel newSearchViewModel(final BillingManager billingManager,
      final ContactAddedListener contactAddedListener, final MarkAllSeenUseCase markAllSeen,
      final MigratePreferencesUseCase migratePreferences, final SyncRepository syncRepository,
      final ConversationRepository conversationRepo, final DeleteConversationsUseCase deleteConversations,
      final MarkArchivedUseCase markArchived, final MarkPrivateUseCase markPrivate,
      final MarkPinnedUseCase markPinned, final ConversationActions markRead,
      final MarkUnarchivedUseCase markUnarchived, final MarkUnpinnedUseCase markUnpinned,
      final MarkUnreadUseCase markUnread, final Navigator navigator,
      final PermissionManager permissionManager, final Preferences prefs,
      final RatingManager ratingManager, final SyncContactsUseCase syncContacts,
      final SyncMessagesUseCase syncMessages) {
      return new SearchViewModel(billingManager, contactAddedListener, markAllSeen, migratePreferences, syncRepository, conversationRepo, deleteConversations, markArchived, markPrivate, markPinned, markRead, markUnarchived, markUnpinned, markUnread, navigator, permissionManager, prefs, ratingManager, syncContacts, syncMessages);
   }

   /**
    * Calls get on every provider exactly once per view model, left to right as Java evaluates
    * arguments, so billingManagerProvider is queried first and syncMessagesProvider last; if any
    * get throws, the later providers are not queried and no view model is created.
    */
   public static SearchViewModel provideInstance(final Provider<BillingManager> billingManagerProvider,
      final Provider<ContactAddedListener> contactAddedListenerProvider,
      final Provider<MarkAllSeenUseCase> markAllSeenProvider,
      final Provider<MigratePreferencesUseCase> migratePreferencesProvider,
      final Provider<SyncRepository> syncRepositoryProvider,
      final Provider<ConversationRepository> conversationRepoProvider,
      final Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      final Provider<MarkArchivedUseCase> markArchivedProvider,
      final Provider<MarkPrivateUseCase> markPrivateProvider,
      final Provider<MarkPinnedUseCase> markPinnedProvider,
      final Provider<ConversationActions> markReadProvider,
      final Provider<MarkUnarchivedUseCase> markUnarchivedProvider,
      final Provider<MarkUnpinnedUseCase> markUnpinnedProvider,
      final Provider<MarkUnreadUseCase> markUnreadProvider, final Provider<Navigator> navigatorProvider,
      final Provider<PermissionManager> permissionManagerProvider, final Provider<Preferences> prefsProvider,
      final Provider<RatingManager> ratingManagerProvider,
      final Provider<SyncContactsUseCase> syncContactsProvider,
      final Provider<SyncMessagesUseCase> syncMessagesProvider) {
      // Whether two view models share a dependency object depends on what each Provider returns,
      // which this code does not decide.
      return new SearchViewModel(billingManagerProvider.get(), contactAddedListenerProvider.get(), markAllSeenProvider.get(), migratePreferencesProvider.get(), syncRepositoryProvider.get(), conversationRepoProvider.get(), deleteConversationsProvider.get(), markArchivedProvider.get(), markPrivateProvider.get(), markPinnedProvider.get(), markReadProvider.get(), markUnarchivedProvider.get(), markUnpinnedProvider.get(), markUnreadProvider.get(), navigatorProvider.get(), permissionManagerProvider.get(), prefsProvider.get(), ratingManagerProvider.get(), syncContactsProvider.get(), syncMessagesProvider.get());
   }
}
