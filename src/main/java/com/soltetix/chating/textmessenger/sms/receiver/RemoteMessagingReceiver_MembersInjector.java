/*
 * Static setters, one for each @Inject field of RemoteMessagingReceiver. Each one writes its
 * argument straight into the field, without checks.
 */
package com.soltetix.chating.textmessenger.sms.receiver;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import compat.SubscriptionManager;
import interactor.ConversationActions;
import interactor.SendMessageUseCase;

/**
 * Sets the injected fields of a RemoteMessagingReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class RemoteMessagingReceiver_MembersInjector {
    /**
     * Java can assign the field directly because Kotlin exposes the backing field of a lateinit
     * property with the setter's visibility.
     */
    public static void injectConversationRepo(RemoteMessagingReceiver instance, ConversationRepository conversationRepo) {
        // A value set here is what the receiver reads after injectReceiver returns; the receiver
        // keeps no other copy.
        instance.conversationRepo = conversationRepo;
    }

    public static void injectMarkRead(RemoteMessagingReceiver instance, ConversationActions markRead) {
        instance.markRead = markRead;
    }

    public static void injectMessageRepo(RemoteMessagingReceiver instance, MessageRepository messageRepo) {
        instance.messageRepo = messageRepo;
    }

    public static void injectSendMessage(RemoteMessagingReceiver instance, SendMessageUseCase sendMessage) {
        instance.sendMessage = sendMessage;
    }

    public static void injectSubscriptionManager(RemoteMessagingReceiver instance, SubscriptionManager subscriptionManager) {
        instance.subscriptionManager = subscriptionManager;
    }
}
