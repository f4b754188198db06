/*
 * Lets dependency injection make ComposeViewModel instances. The providers are stored unresolved,
 * so no argument, repository or use case is obtained until get(). Each get() asks every provider
 * again, so whether dependencies are shared between view models depends only on how each provider
 * is bound. create is a static alternative to the constructor and takes the same arguments in the
 * same order.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import android.content.Context;

import app.data.ActiveConversationManager;
import app.data.BillingManager;
import app.data.PermissionManager;
import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages;
import com.soltetix.chating.textmessenger.sms.model.Attachments;
import com.soltetix.chating.textmessenger.sms.repository.ContactRepository;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import compat.SubscriptionManager;

import dagger.internal.Factory;

import formatter.MessageFormatter;

import interactor.AddScheduledMessage;
import interactor.CancelDelayedMessage;
import interactor.ConversationActions;
import interactor.DeleteMessagesUseCase;
import interactor.RetrySending;
import interactor.SendMessageUseCase;

import java.util.List;

import javax.inject.Provider;

import util.PhoneNumberUtils;
import util.Preferences;

/**
 * Builds a new ComposeViewModel on every get() from twenty-four providers, in the order of its
 * constructor.
 */
public final class ComposeViewModel_Factory implements Factory<ComposeViewModel> {
  /**
   * Two providers carry String: the query here and the shared text below. Because they have the
   * same type, swapping them in get() would still compile but pass the search query as shared
   * text, so the argument order must match the ComposeViewModel constructor exactly.
   */
  private final Provider<String> queryProvider;
  /**
   * The Kotlin parameter is a non-null Long, so the boxed value is unboxed at the call. A provider
   * returning null then fails with a NullPointerException. The value 0 means no thread.
   */
  private final Provider<Long> threadIdProvider;
  /**
   * These addresses become the view model's first chips. An empty list together with thread id 0
   * starts it in editing mode and opens the contact picker on first bind.
   */
  private final Provider<List<String>> addressesProvider;
  private final Provider<String> sharedTextProvider;
  /**
   * Seeds the attachment list the view model starts with. Together with the shared text it tells
   * the contact picker that the screen is sharing.
   */
  private final Provider<Attachments> sharedAttachmentsProvider;
  private final Provider<ContactRepository> contactRepoProvider;
  /**
   * The context is used for the clipboard service and for building the intents that open other
   * screens.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ActiveConversationManager> activeConversationManagerProvider;
  private final Provider<AddScheduledMessage> addScheduledMessageProvider;
  private final Provider<BillingManager> billingManagerProvider;
  private final Provider<CancelDelayedMessage> cancelMessageProvider;
  private final Provider<ConversationRepository> conversationRepoProvider;
  private final Provider<DeleteMessagesUseCase> deleteMessagesProvider;
  private final Provider<BookmarkMessages> bookmarkMessagesProvider;
  private final Provider<ConversationActions> markReadProvider;
  private final Provider<MessageFormatter> messageFormatterProvider;
  private final Provider<MessageRepository> messageRepoProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PermissionManager> permissionManagerProvider;
  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
  private final Provider<Preferences> prefsProvider;
  private final Provider<RetrySending> retrySendingProvider;
  private final Provider<SendMessageUseCase> sendMessageProvider;
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  /**
   * Stores each provider as given, without checks. A null provider fails only later, when get()
   * calls it.
   */
  public ComposeViewModel_Factory(Provider<String> queryProvider,
      Provider<Long> threadIdProvider,
      Provider<List<String>> addressesProvider,
      Provider<String> sharedTextProvider,
      Provider<Attachments> sharedAttachmentsProvider,
      Provider<ContactRepository> contactRepoProvider,
      Provider<Context> contextProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider,
      Provider<AddScheduledMessage> addScheduledMessageProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CancelDelayedMessage> cancelMessageProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesProvider,
      Provider<BookmarkMessages> bookmarkMessagesProvider,
      Provider<ConversationActions> markReadProvider,
      Provider<MessageFormatter> messageFormatterProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<RetrySending> retrySendingProvider,
      Provider<SendMessageUseCase> sendMessageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.queryProvider = queryProvider;
    this.threadIdProvider = threadIdProvider;
    this.addressesProvider = addressesProvider;
    this.sharedTextProvider = sharedTextProvider;
    this.sharedAttachmentsProvider = sharedAttachmentsProvider;
    this.contactRepoProvider = contactRepoProvider;
    this.contextProvider = contextProvider;
    this.activeConversationManagerProvider = activeConversationManagerProvider;
    this.addScheduledMessageProvider = addScheduledMessageProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.cancelMessageProvider = cancelMessageProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.deleteMessagesProvider = deleteMessagesProvider;
    this.bookmarkMessagesProvider = bookmarkMessagesProvider;
    this.markReadProvider = markReadProvider;
    this.messageFormatterProvider = messageFormatterProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.retrySendingProvider = retrySendingProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  /**
   * Calls get() on every provider, in constructor order, each time it runs. The view model
   * subscribes to its repositories while being constructed, so every call starts a new set of
   * those subscriptions. Kotlin checks non-null parameters on entry, so a provider that returns
   * null makes construction fail before any subscription is made.
   */
  @Override
  public ComposeViewModel get() {
    return new ComposeViewModel(queryProvider.get(),
        threadIdProvider.get(),
        addressesProvider.get(),
        sharedTextProvider.get(),
        sharedAttachmentsProvider.get(),
        contactRepoProvider.get(),
        contextProvider.get(),
        activeConversationManagerProvider.get(),
        addScheduledMessageProvider.get(),
        billingManagerProvider.get(),
        cancelMessageProvider.get(),
        conversationRepoProvider.get(),
        deleteMessagesProvider.get(),
        bookmarkMessagesProvider.get(),
        markReadProvider.get(),
        messageFormatterProvider.get(),
        messageRepoProvider.get(),
        navigatorProvider.get(),
        permissionManagerProvider.get(),
        phoneNumberUtilsProvider.get(),
        prefsProvider.get(),
        retrySendingProvider.get(),
        sendMessageProvider.get(),
        subscriptionManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same twenty-four providers in the same order.
   */
  public static ComposeViewModel_Factory create(Provider<String> queryProvider,
      Provider<Long> threadIdProvider,
      Provider<List<String>> addressesProvider,
      Provider<String> sharedTextProvider,
      Provider<Attachments> sharedAttachmentsProvider,
      Provider<ContactRepository> contactRepoProvider,
      Provider<Context> contextProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider,
      Provider<AddScheduledMessage> addScheduledMessageProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CancelDelayedMessage> cancelMessageProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteMessagesUseCase> deleteMessagesProvider,
      Provider<BookmarkMessages> bookmarkMessagesProvider,
      Provider<ConversationActions> markReadProvider,
      Provider<MessageFormatter> messageFormatterProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider,
      Provider<Preferences> prefsProvider,
      Provider<RetrySending> retrySendingProvider,
      Provider<SendMessageUseCase> sendMessageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new ComposeViewModel_Factory(queryProvider, threadIdProvider, addressesProvider, sharedTextProvider, sharedAttachmentsProvider, contactRepoProvider, contextProvider, activeConversationManagerProvider, addScheduledMessageProvider, billingManagerProvider, cancelMessageProvider, conversationRepoProvider, deleteMessagesProvider, bookmarkMessagesProvider, markReadProvider, messageFormatterProvider, messageRepoProvider, navigatorProvider, permissionManagerProvider, phoneNumberUtilsProvider, prefsProvider, retrySendingProvider, sendMessageProvider, subscriptionManagerProvider);
  }
}
