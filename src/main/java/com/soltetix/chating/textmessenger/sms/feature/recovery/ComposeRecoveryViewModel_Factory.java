/*
 * Builds ComposeRecoveryViewModel instances from seventeen providers, one per constructor
 * argument. The constructor and create store the providers. get forwards them to provideInstance,
 * which calls get on each provider and passes the results to the view model's constructor, so
 * every get call constructs a new view model. newComposeRecoveryViewModel does the same
 * construction for callers that already hold the values rather than providers. The constructor,
 * create, provideInstance and newComposeRecoveryViewModel all use one positional order, starting
 * query, threadId, addresses, sharedText, sharedAttachments, context, and the four must stay in
 * step.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.Navigator;

import android.content.Context;

import interactor.ConversationActions;
import interactor.RestoreMessages;
import interactor.RetrySending;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages;
import com.soltetix.chating.textmessenger.sms.model.Attachments;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import app.data.ActiveConversationManager;
import app.data.PermissionManager;

import util.Preferences;

import java.util.List;

import compat.SubscriptionManager;

/**
 * Meets Dagger's Factory contract by returning a ComposeRecoveryViewModel from get. It never
 * caches one, so a caller that needs a single shared view model must keep the instance it
 * receives.
 */
public final class ComposeRecoveryViewModel_Factory implements Factory<ComposeRecoveryViewModel> {
  private final Provider<ActiveConversationManager> activeConversationManagerProvider;

  /**
   * Supplies the address list for the view model. provideInstance passes the provider's result
   * straight to the constructor, so whatever it returns, including an empty list or null, arrives
   * as is.
   */
  private final Provider<List<String>> addressesProvider;

  private final Provider<BookmarkMessages> starMessagesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConversationActions> markReadProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * This field and sharedTextProvider share the type Provider<String>, so the compiler cannot tell
   * them apart. Swapping them at any call site still compiles, but the query text then lands in
   * the shared-text argument and the shared text in the query argument.
   */
  private final Provider<String> queryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<Attachments> sharedAttachmentsProvider;

  private final Provider<String> sharedTextProvider;

  private final Provider<Preferences> prefsProvider;

  /**
   * This is a boxed Long provider, and provideInstance passes its value on as returned.
   * newComposeRecoveryViewModel takes the thread id as a primitive long, so that path cannot carry
   * null.
   */
  private final Provider<Long> threadIdProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<RestoreMessages> restoreMessagesProvider;

  private final Provider<RetrySending> retrySendingProvider;

  /**
   * The contract is the order of these parameters, not the order the fields are declared in.
   * create, provideInstance and newComposeRecoveryViewModel list their arguments in this same
   * sequence. Each field is assigned by name, so reordering the field declarations is harmless,
   * but reordering these parameters means changing every caller.
   */
  public ComposeRecoveryViewModel_Factory(Provider<String> queryProvider,
                                          Provider<Long> threadIdProvider,
                                          Provider<List<String>> addressesProvider,
                                          Provider<String> sharedTextProvider,
                                          Provider<Attachments> sharedAttachmentsProvider,
                                          Provider<Context> contextProvider,
                                          Provider<ActiveConversationManager> activeConversationManagerProvider,
                                          Provider<ConversationRepository> conversationRepoProvider,
                                          Provider<RestoreMessages> restoreMessagesProvider,
                                          Provider<BookmarkMessages> starMessagesProvider,
                                          Provider<ConversationActions> markReadProvider,
                                          Provider<MessageRepository> messageRepoProvider,
                                          Provider<Navigator> navigatorProvider,
                                          Provider<PermissionManager> permissionManagerProvider,
                                          Provider<Preferences> prefsProvider,
                                          Provider<RetrySending> retrySendingProvider,
                                          Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.queryProvider = queryProvider;
    this.threadIdProvider = threadIdProvider;
    this.addressesProvider = addressesProvider;
    this.sharedTextProvider = sharedTextProvider;
    this.sharedAttachmentsProvider = sharedAttachmentsProvider;
    this.contextProvider = contextProvider;
    this.activeConversationManagerProvider = activeConversationManagerProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.restoreMessagesProvider = restoreMessagesProvider;
    this.starMessagesProvider = starMessagesProvider;
    this.markReadProvider = markReadProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.retrySendingProvider = retrySendingProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  /**
   * Each call builds a fresh view model by asking every stored provider for a value again. Nothing
   * from an earlier call is reused.
   */
  @Override
  public ComposeRecoveryViewModel get() {
    return provideInstance(queryProvider, threadIdProvider, addressesProvider, sharedTextProvider, sharedAttachmentsProvider, contextProvider, activeConversationManagerProvider, conversationRepoProvider, restoreMessagesProvider, starMessagesProvider, markReadProvider, messageRepoProvider, navigatorProvider, permissionManagerProvider, prefsProvider, retrySendingProvider, subscriptionManagerProvider);
  }

  /**
   * Static way to obtain the factory. It adds nothing beyond the constructor and takes the
   * providers in the same order.
   */
  public static ComposeRecoveryViewModel_Factory create(Provider<String> queryProvider,
                                                        Provider<Long> threadIdProvider,
                                                        Provider<List<String>> addressesProvider,
                                                        Provider<String> sharedTextProvider,
                                                        Provider<Attachments> sharedAttachmentsProvider,
                                                        Provider<Context> contextProvider,
                                                        Provider<ActiveConversationManager> activeConversationManagerProvider,
                                                        Provider<ConversationRepository> conversationRepoProvider,
                                                        Provider<RestoreMessages> restoreMessagesProvider,
                                                        Provider<BookmarkMessages> starMessagesProvider,
                                                        Provider<ConversationActions> markReadProvider,
                                                        Provider<MessageRepository> messageRepoProvider,
                                                        Provider<Navigator> navigatorProvider,
                                                        Provider<PermissionManager> permissionManagerProvider,
                                                        Provider<Preferences> prefsProvider,
                                                        Provider<RetrySending> retrySendingProvider,
                                                        Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new ComposeRecoveryViewModel_Factory(queryProvider, threadIdProvider, addressesProvider, sharedTextProvider, sharedAttachmentsProvider, contextProvider, activeConversationManagerProvider, conversationRepoProvider, restoreMessagesProvider, starMessagesProvider, markReadProvider, messageRepoProvider, navigatorProvider, permissionManagerProvider, prefsProvider, retrySendingProvider, subscriptionManagerProvider);
  }

  /**
   * Builds the view model straight from values that are already resolved, without touching any
   * provider. The arguments map one to one onto the constructor in the shared order; for example,
   * the fifth argument, sharedAttachments, fills the constructor's fifth slot.
   */
  public static ComposeRecoveryViewModel newComposeRecoveryViewModel(String query,
      long threadId, List<String> addresses, String sharedText, Attachments sharedAttachments,
      Context context, ActiveConversationManager activeConversationManager,
      ConversationRepository conversationRepo, RestoreMessages restoreMessages,
      BookmarkMessages starMessages, ConversationActions markRead,
      MessageRepository messageRepo, Navigator navigator, PermissionManager permissionManager,
      Preferences prefs, RetrySending retrySending, SubscriptionManager subscriptionManager) {
    return new ComposeRecoveryViewModel(query, threadId, addresses, sharedText, sharedAttachments,
        context, activeConversationManager, conversationRepo, restoreMessages, starMessages,
        markRead, messageRepo, navigator, permissionManager, prefs, retrySending, subscriptionManager);
  }

  /**
   * Resolves all seventeen providers and constructs the view model. get delegates here with its
   * own fields, and other code holding the same providers can call it without a factory instance.
   */
  public static ComposeRecoveryViewModel provideInstance(Provider<String> queryProvider,
                                                         Provider<Long> threadIdProvider,
                                                         Provider<List<String>> addressesProvider,
                                                         Provider<String> sharedTextProvider,
                                                         Provider<Attachments> sharedAttachmentsProvider,
                                                         Provider<Context> contextProvider,
                                                         Provider<ActiveConversationManager> activeConversationManagerProvider,
                                                         Provider<ConversationRepository> conversationRepoProvider,
                                                         Provider<RestoreMessages> restoreMessagesProvider,
                                                         Provider<BookmarkMessages> starMessagesProvider,
                                                         Provider<ConversationActions> markReadProvider,
                                                         Provider<MessageRepository> messageRepoProvider,
                                                         Provider<Navigator> navigatorProvider,
                                                         Provider<PermissionManager> permissionManagerProvider,
                                                         Provider<Preferences> prefsProvider,
                                                         Provider<RetrySending> retrySendingProvider,
                                                         Provider<SubscriptionManager> subscriptionManagerProvider) {
    // Java evaluates these get calls left to right, so queryProvider is asked first and
    // subscriptionManagerProvider last. If any provider throws, the later ones are never asked and
    // no view model is created.
    return new ComposeRecoveryViewModel(queryProvider.get(), threadIdProvider.get(), addressesProvider.get(), sharedTextProvider.get(), sharedAttachmentsProvider.get(), contextProvider.get(), activeConversationManagerProvider.get(), conversationRepoProvider.get(), restoreMessagesProvider.get(), starMessagesProvider.get(), markReadProvider.get(), messageRepoProvider.get(), navigatorProvider.get(), permissionManagerProvider.get(), prefsProvider.get(), retrySendingProvider.get(), subscriptionManagerProvider.get());
  }
}
