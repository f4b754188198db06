/*
 * Holds the eight providers behind QkReplyViewModel's constructor and resolves them only inside
 * get(), so building the factory calls none of them. Each constructor parameter has its own type,
 * so an argument in the wrong slot fails to compile rather than wiring in the wrong collaborator.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply;

import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import compat.SubscriptionManager;

import dagger.internal.Factory;

import interactor.ConversationActions;
import interactor.DeleteMessagesUseCase;
import interactor.SendMessageUseCase;

import javax.inject.Provider;

/** Builds a new QkReplyViewModel on every get(), from providers in the order of its constructor. */
public final class QkReplyViewModel_Factory implements Factory<QkReplyViewModel> {
  /**
   * The Long is unboxed into the view model's non-null threadId, so this provider must not yield
   * null.
   */
  private final Provider<Long> threadIdProvider;
  /**
   * Its value is used once, in the view model's constructor, to start the asynchronous
   * conversation load.
   */
  private final Provider<ConversationRepository> conversationRepoProvider;
  private final Provider<DeleteMessagesUseCase> deleteMessagesProvider;
  private final Provider<ConversationActions> markReadProvider;
  private final Provider<MessageRepository> messageRepoProvider;
  private final Provider<Navigator> navigatorProvider;
  /**
   * sendMessage and subscriptionManager are used only when the popup sends a reply.
   */
  private final Provider<SendMessageUseCase> sendMessageProvider;
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public QkReplyViewModel_Factory(Provider<Long> threadIdProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesProvider, Provider<ConversationActions> markReadProvider,
      Provider<MessageRepository> messageRepoProvider, Provider<Navigator> navigatorProvider,
      Provider<SendMessageUseCase> sendMessageProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    // Only stores the providers; all eight final fields must be assigned here.
    this.threadIdProvider = threadIdProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.deleteMessagesProvider = deleteMessagesProvider;
    this.markReadProvider = markReadProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public QkReplyViewModel get() {
    // The new view model starts loading its conversation during this call, since that happens in
    // its initializer.
    return new QkReplyViewModel(threadIdProvider.get(), conversationRepoProvider.get(), deleteMessagesProvider.get(),
        markReadProvider.get(), messageRepoProvider.get(), navigatorProvider.get(), sendMessageProvider.get(),
        subscriptionManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static QkReplyViewModel_Factory create(Provider<Long> threadIdProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesProvider, Provider<ConversationActions> markReadProvider,
      Provider<MessageRepository> messageRepoProvider, Provider<Navigator> navigatorProvider,
      Provider<SendMessageUseCase> sendMessageProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new QkReplyViewModel_Factory(threadIdProvider, conversationRepoProvider, deleteMessagesProvider,
        markReadProvider, messageRepoProvider, navigatorProvider, sendMessageProvider, subscriptionManagerProvider);
  }
}
