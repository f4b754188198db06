/*
 * Assembles a ComposeBookmarkViewModel for Dagger from seventeen providers covering launch values
 * (query, thread id, addresses, shared text and attachments), an Android Context, and the app's
 * repositories, managers and interactors. The constructor or create stores the providers, and
 * get() forwards them to provideInstance, which calls get() on each in parameter order and passes
 * the results straight to the view model constructor. newComposeBookmarkViewModel takes the same
 * seventeen values already resolved. Every parameter list and the constructor call follow one
 * order, and some neighbours share a type, so positions must be kept aligned by hand.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import android.content.Context;

import app.data.ActiveConversationManager;
import app.data.PermissionManager;
import interactor.ConversationActions;
import interactor.RestoreMessages;
import interactor.RetrySending;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.navigation.Navigator;
import compat.SubscriptionManager;
import util.Preferences;

import com.soltetix.chating.textmessenger.sms.model.Attachments;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import java.util.List;

public final class ComposeBookmarkViewModel_Factory
        implements Factory<ComposeBookmarkViewModel> {
    /**
     * queryProvider and sharedTextProvider both yield String, so the compiler would not catch them
     * being swapped. The query is the first constructor argument and the shared text the fourth.
     */
    private final Provider<String> queryProvider;

    /**
     * Supplies a boxed Long, while newComposeBookmarkViewModel takes threadId as a primitive long.
     * A caller unboxing a null Long into it throws NullPointerException.
     */
    private final Provider<Long> threadIdProvider;

    /**
     * The whole List<String> is fetched in one get() and passed on without any copy or check in
     * this class.
     */
    private final Provider<List<String>> addressesProvider;

    private final Provider<String> sharedTextProvider;

    /**
     * The Attachments value is handed over as fetched; it is the fifth constructor argument, right
     * after the shared text.
     */
    private final Provider<Attachments> sharedAttachmentsProvider;

    /**
     * The Context is passed through untouched; which context it is depends on the binding that
     * feeds this provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ActiveConversationManager> activeConversationManagerProvider;

    private final Provider<ConversationRepository> conversationRepoProvider;

    private final Provider<RestoreMessages> restoreMessagesProvider;

    /**
     * Typed for BookmarkMessages; its value fills the tenth constructor position, which
     * newComposeBookmarkViewModel names bookmarkMessages.
     */
    private final Provider<BookmarkMessages>
            starMessagesProvider;

    /**
     * Typed ConversationActions; its value fills the eleventh position, which
     * newComposeBookmarkViewModel names markRead.
     */
    private final Provider<ConversationActions> markReadProvider;

    private final Provider<MessageRepository> messageRepoProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PermissionManager> permissionManagerProvider;

    private final Provider<Preferences> prefsProvider;

    private final Provider<RetrySending> retrySendingProvider;

    private final Provider<SubscriptionManager> subscriptionManagerProvider;

    /**
     * Stores every provider without calling it, so nothing is resolved here. Argument order must
     * match the fields exactly, because types alone do not separate the two String providers.
     */
    public ComposeBookmarkViewModel_Factory(
            Provider<String> queryProvider,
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
     * Each call builds a new view model and reads all seventeen providers again, so launch values
     * such as the query are whatever those providers return at that moment.
     */
    @Override
    public ComposeBookmarkViewModel get() {
        return provideInstance(
                queryProvider,
                threadIdProvider,
                addressesProvider,
                sharedTextProvider,
                sharedAttachmentsProvider,
                contextProvider,
                activeConversationManagerProvider,
                conversationRepoProvider,
                restoreMessagesProvider,
                starMessagesProvider,
                markReadProvider,
                messageRepoProvider,
                navigatorProvider,
                permissionManagerProvider,
                prefsProvider,
                retrySendingProvider,
                subscriptionManagerProvider);
    }

    /**
     * Takes the same seventeen providers in the same order as the constructor and returns a new
     * factory around them.
     */
    public static ComposeBookmarkViewModel_Factory create(
            Provider<String> queryProvider,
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
        return new ComposeBookmarkViewModel_Factory(
                queryProvider,
                threadIdProvider,
                addressesProvider,
                sharedTextProvider,
                sharedAttachmentsProvider,
                contextProvider,
                activeConversationManagerProvider,
                conversationRepoProvider,
                restoreMessagesProvider,
                starMessagesProvider,
                markReadProvider,
                messageRepoProvider,
                navigatorProvider,
                permissionManagerProvider,
                prefsProvider,
                retrySendingProvider,
                subscriptionManagerProvider);
    }

    /**
     * Performs the same construction as provideInstance from values already resolved, for callers
     * that hold them directly; no provider is involved.
     */
    public static ComposeBookmarkViewModel newComposeBookmarkViewModel(
            String query,
            long threadId,
            List<String> addresses,
            String sharedText,
            Attachments sharedAttachments,
            Context context,
            ActiveConversationManager activeConversationManager,
            ConversationRepository conversationRepo,
            RestoreMessages restoreMessages,
            BookmarkMessages bookmarkMessages,
            ConversationActions markRead,
            MessageRepository messageRepo,
            Navigator navigator,
            PermissionManager permissionManager,
            Preferences prefs,
            RetrySending retrySending,
            SubscriptionManager subscriptionManager) {
        return new ComposeBookmarkViewModel(
                query,
                threadId,
                addresses,
                sharedText,
                sharedAttachments,
                context,
                activeConversationManager,
                conversationRepo,
                restoreMessages,
                bookmarkMessages,
                markRead,
                messageRepo,
                navigator,
                permissionManager,
                prefs,
                retrySending,
                subscriptionManager);
    }

    /**
     * The providers are read left to right, query first and subscriptionManager last. If one
     * throws, the ones before it have already been called and no view model is returned.
     */
    public static ComposeBookmarkViewModel provideInstance(
            Provider<String> queryProvider,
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
        return new ComposeBookmarkViewModel(
                queryProvider.get(),
                threadIdProvider.get(),
                addressesProvider.get(),
                sharedTextProvider.get(),
                sharedAttachmentsProvider.get(),
                contextProvider.get(),
                activeConversationManagerProvider.get(),
                conversationRepoProvider.get(),
                restoreMessagesProvider.get(),
                starMessagesProvider.get(),
                markReadProvider.get(),
                messageRepoProvider.get(),
                navigatorProvider.get(),
                permissionManagerProvider.get(),
                prefsProvider.get(),
                retrySendingProvider.get(),
                subscriptionManagerProvider.get());
    }
}
