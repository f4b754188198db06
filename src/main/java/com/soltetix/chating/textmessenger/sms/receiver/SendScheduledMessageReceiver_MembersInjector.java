package com.soltetix.chating.textmessenger.sms.receiver;

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import interactor.ScheduledMessageAlarms;

/**
 * Sets the injected fields of a SendScheduledMessageReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SendScheduledMessageReceiver_MembersInjector {
    public static void injectMessageRepo(SendScheduledMessageReceiver instance, MessageRepository messageRepo) {
        instance.messageRepo = messageRepo;
    }

    public static void injectSendScheduledMessage(SendScheduledMessageReceiver instance, ScheduledMessageAlarms sendScheduledMessage) {
        instance.sendScheduledMessage = sendScheduledMessage;
    }
}
