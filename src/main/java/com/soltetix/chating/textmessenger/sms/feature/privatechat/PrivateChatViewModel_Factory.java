/*
 * Builds PrivateChatViewModel for Dagger from four providers: a conversation repository, the
 * mark-unprivate and delete-conversations use cases, and a navigator. get resolves every provider
 * again on each call and passes the results to the constructor. Whether those parts are shared
 * therefore depends on how each provider is scoped. create wraps providers in a new factory,
 * provideInstance resolves and builds without a factory instance, and newPrivateChatViewModel
 * takes dependencies already in hand.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import app.navigation.Navigator;

import interactor.DeleteConversationsUseCase;
import interactor.MarkUnPrivateUseCase;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateChatViewModel_Factory implements Factory<PrivateChatViewModel> {
  /**
   * Supplies the ConversationRepository that becomes the view model's first constructor argument.
   */
  private final Provider<ConversationRepository> scheduledMessageRepoProvider;

  private final Provider<MarkUnPrivateUseCase> markUnPrivateProvider;

  private final Provider<DeleteConversationsUseCase> deleteConversationsProvider;

  private final Provider<Navigator> navigatorProvider;

  public PrivateChatViewModel_Factory(
      Provider<ConversationRepository> scheduledMessageRepoProvider,
      Provider<MarkUnPrivateUseCase> markUnPrivateProvider,
      Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      Provider<Navigator> navigatorProvider) {
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.markUnPrivateProvider = markUnPrivateProvider;
    this.deleteConversationsProvider = deleteConversationsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PrivateChatViewModel get() {
    // Each call creates a new PrivateChatViewModel; the factory keeps no instance of its own.
    return provideInstance(scheduledMessageRepoProvider, markUnPrivateProvider, deleteConversationsProvider, navigatorProvider);
  }

  public static PrivateChatViewModel_Factory create(
      Provider<ConversationRepository> scheduledMessageRepoProvider,
      Provider<MarkUnPrivateUseCase> markUnPrivateProvider,
      Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      Provider<Navigator> navigatorProvider) {
    return new PrivateChatViewModel_Factory(scheduledMessageRepoProvider, markUnPrivateProvider, deleteConversationsProvider, navigatorProvider);
  }

  public static PrivateChatViewModel provideInstance(
      Provider<ConversationRepository> scheduledMessageRepoProvider,
      Provider<MarkUnPrivateUseCase> markUnPrivateProvider,
      Provider<DeleteConversationsUseCase> deleteConversationsProvider,
      Provider<Navigator> navigatorProvider) {
    // The four get calls run left to right in constructor-parameter order. The repository is
    // obtained first and the navigator last.
    return new PrivateChatViewModel(scheduledMessageRepoProvider.get(), markUnPrivateProvider.get(), deleteConversationsProvider.get(), navigatorProvider.get());
  }

  public static PrivateChatViewModel newPrivateChatViewModel(
      ConversationRepository scheduledMessageRepo, MarkUnPrivateUseCase markUnPrivate,
      DeleteConversationsUseCase deleteConversations, Navigator navigator) {
    // Skips providers entirely, for callers that already hold all four dependencies.
    return new PrivateChatViewModel(scheduledMessageRepo, markUnPrivate, deleteConversations, navigator);
  }
}
