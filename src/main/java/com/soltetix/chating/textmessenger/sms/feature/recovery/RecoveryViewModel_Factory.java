/*
 * Creates RecoveryViewModel instances from five providers: the navigator, the recovery message
 * repository, the restore and delete-from-trash interactors, and the message repository. The
 * constructor and create store the providers. get hands them to provideInstance, which resolves
 * each once and passes the results to the view model constructor. newRecoveryViewModel does the
 * same from already resolved values. All four share one argument order: navigator,
 * scheduledMessageRepo, restoreConversations, deleteFromTrashConversations, messageRepo.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.Navigator;

import interactor.DeleteFromTrashConversations;
import interactor.RestoreConversations;

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  private final Provider<DeleteFromTrashConversations> deleteFromTrashConversationsProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Holds a RecoveryMessageRepository provider, whose value becomes the view model's second
   * constructor argument.
   */
  private final Provider<RecoveryMessageRepository> scheduledMessageRepoProvider;

  private final Provider<RestoreConversations> restoreConversationsProvider;

  /**
   * Parameters arrive in constructor order and are assigned by name, so the order of the field
   * declarations above has no effect. The five parameter types are all different, so passing
   * arguments in the wrong order fails to compile instead of silently swapping values.
   */
  public RecoveryViewModel_Factory(Provider<Navigator> navigatorProvider,
                                   Provider<RecoveryMessageRepository> scheduledMessageRepoProvider,
                                   Provider<RestoreConversations> restoreConversationsProvider,
                                   Provider<DeleteFromTrashConversations> deleteFromTrashConversationsProvider,
                                   Provider<MessageRepository> messageRepoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.restoreConversationsProvider = restoreConversationsProvider;
    this.deleteFromTrashConversationsProvider = deleteFromTrashConversationsProvider;
    this.messageRepoProvider = messageRepoProvider;
  }

  /**
   * Each call constructs a new RecoveryViewModel; the factory caches no instance.
   */
  @Override
  public RecoveryViewModel get() {
    return provideInstance(navigatorProvider, scheduledMessageRepoProvider, restoreConversationsProvider, deleteFromTrashConversationsProvider, messageRepoProvider);
  }

  public static RecoveryViewModel_Factory create(Provider<Navigator> navigatorProvider,
                                                 Provider<RecoveryMessageRepository> scheduledMessageRepoProvider,
                                                 Provider<RestoreConversations> restoreConversationsProvider,
                                                 Provider<DeleteFromTrashConversations> deleteFromTrashConversationsProvider,
                                                 Provider<MessageRepository> messageRepoProvider) {
    return new RecoveryViewModel_Factory(navigatorProvider, scheduledMessageRepoProvider, restoreConversationsProvider, deleteFromTrashConversationsProvider, messageRepoProvider);
  }

  public static RecoveryViewModel newRecoveryViewModel(Navigator navigator,
      RecoveryMessageRepository scheduledRepo, RestoreConversations restoreConversations,
      DeleteFromTrashConversations deleteFromTrashConversations,
      MessageRepository messageRepo) {
    return new RecoveryViewModel(navigator, scheduledRepo, restoreConversations, deleteFromTrashConversations, messageRepo);
  }

  public static RecoveryViewModel provideInstance(Provider<Navigator> navigatorProvider,
                                                  Provider<RecoveryMessageRepository> scheduledMessageRepoProvider,
                                                  Provider<RestoreConversations> restoreConversationsProvider,
                                                  Provider<DeleteFromTrashConversations> deleteFromTrashConversationsProvider,
                                                  Provider<MessageRepository> messageRepoProvider) {
    // Providers are resolved left to right. An exception from any of them stops construction
    // before the view model exists.
    return new RecoveryViewModel(navigatorProvider.get(), scheduledMessageRepoProvider.get(), restoreConversationsProvider.get(), deleteFromTrashConversationsProvider.get(), messageRepoProvider.get());
  }
}
