/*
 * Stores twenty providers at construction and resolves them only inside get(), which asks each one
 * for a value and passes the results by position to the ConversationViewModel constructor. Because
 * arguments are matched by position, the field order, the parameter lists of the constructor and
 * create(), and the argument list in get() all have to follow the Kotlin constructor. Every
 * parameter here has a distinct type, so two swapped entries fail to compile rather than passing
 * the wrong collaborator.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import app.data.BillingManager;
import app.data.PermissionManager;
import app.data.RatingManager;
import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository;

import dagger.internal.Factory;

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

import javax.inject.Provider;

import listener.ContactAddedListener;

import util.Preferences;

/**
 * Builds a new ConversationViewModel on every get() from twenty providers, in the order of its
 * constructor (the same as MainViewModel_Factory).
 */
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * The providers are held instead of their values, so each get() receives whatever the graph
   * supplies at that moment for every collaborator.
   */
  private final Provider<BillingManager> billingManagerProvider;
  private final Provider<ContactAddedListener> contactAddedListenerProvider;
  private final Provider<MarkAllSeenUseCase> markAllSeenProvider;
  private final Provider<MigratePreferencesUseCase> migratePreferencesProvider;
  private final Provider<SyncRepository> syncRepositoryProvider;
  /**
   * The value from this provider is the one ConversationViewModel calls getConversations() on
   * while it builds its first ConversationState.
   */
  private final Provider<ConversationRepository> conversationRepoProvider;
  private final Provider<DeleteConversationsUseCase> deleteConversationsProvider;
  private final Provider<MarkArchivedUseCase> markArchivedProvider;
  /**
   * This provider and navigatorProvider supply the only two collaborators ConversationViewModel
   * keeps as properties and uses in bindView.
   */
  private final Provider<MarkPrivateUseCase> markPrivateProvider;
  private final Provider<MarkPinnedUseCase> markPinnedProvider;
  /**
   * Typed ConversationActions rather than a use case, matching the constructor parameter markRead.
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
   * Only stores the providers; no provider is called here.
   */
  public ConversationViewModel_Factory(
      Provider<BillingManager> billingManagerProvider,
      Provider<ContactAddedListener> contactAddedListenerProvider,
      Provider<MarkAllSeenUseCase> markAllSeenProvider,
      Provider<MigratePreferencesUseCase> migratePreferencesProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      Provider<MarkArchivedUseCase> markArchivedProvider,
      Provider<MarkPrivateUseCase> markPrivateProvider,
      Provider<MarkPinnedUseCase> markPinnedProvider,
      Provider<ConversationActions> markReadProvider,
      Provider<MarkUnarchivedUseCase> markUnarchivedProvider,
      Provider<MarkUnpinnedUseCase> markUnpinnedProvider,
      Provider<MarkUnreadUseCase> markUnreadProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Preferences> prefsProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<SyncContactsUseCase> syncContactsProvider,
      Provider<SyncMessagesUseCase> syncMessagesProvider) {
    // The assignments follow the parameter order one to one; all twenty fields are final, so Java
    // rejects a constructor that leaves any of them unassigned.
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

  @Override
  public ConversationViewModel get() {
    // Each call queries all twenty providers and builds a fresh instance, whose construction
    // already reads the conversation list from the repository.
    return new ConversationViewModel(
        billingManagerProvider.get(),
        contactAddedListenerProvider.get(),
        markAllSeenProvider.get(),
        migratePreferencesProvider.get(),
        syncRepositoryProvider.get(),
        conversationRepoProvider.get(),
        deleteConversationsProvider.get(),
        markArchivedProvider.get(),
        markPrivateProvider.get(),
        markPinnedProvider.get(),
        markReadProvider.get(),
        markUnarchivedProvider.get(),
        markUnpinnedProvider.get(),
        markUnreadProvider.get(),
        navigatorProvider.get(),
        permissionManagerProvider.get(),
        prefsProvider.get(),
        ratingManagerProvider.get(),
        syncContactsProvider.get(),
        syncMessagesProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same twenty parameters in the same order.
   */
  public static ConversationViewModel_Factory create(
      Provider<BillingManager> billingManagerProvider,
      Provider<ContactAddedListener> contactAddedListenerProvider,
      Provider<MarkAllSeenUseCase> markAllSeenProvider,
      Provider<MigratePreferencesUseCase> migratePreferencesProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      Provider<MarkArchivedUseCase> markArchivedProvider,
      Provider<MarkPrivateUseCase> markPrivateProvider,
      Provider<MarkPinnedUseCase> markPinnedProvider,
      Provider<ConversationActions> markReadProvider,
      Provider<MarkUnarchivedUseCase> markUnarchivedProvider,
      Provider<MarkUnpinnedUseCase> markUnpinnedProvider,
      Provider<MarkUnreadUseCase> markUnreadProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Preferences> prefsProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<SyncContactsUseCase> syncContactsProvider,
      Provider<SyncMessagesUseCase> syncMessagesProvider) {
    // Passes the providers through unchanged, in declaration order.
    return new ConversationViewModel_Factory(billingManagerProvider, contactAddedListenerProvider, markAllSeenProvider, migratePreferencesProvider, syncRepositoryProvider, conversationRepoProvider, deleteConversationsProvider, markArchivedProvider, markPrivateProvider, markPinnedProvider, markReadProvider, markUnarchivedProvider, markUnpinnedProvider, markUnreadProvider, navigatorProvider, permissionManagerProvider, prefsProvider, ratingManagerProvider, syncContactsProvider, syncMessagesProvider);
  }
}
