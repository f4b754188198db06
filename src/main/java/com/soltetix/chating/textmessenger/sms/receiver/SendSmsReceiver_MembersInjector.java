package com.soltetix.chating.textmessenger.sms.receiver;

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import interactor.RetrySending;

/**
 * Sets the injected fields of a SendSmsReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SendSmsReceiver_MembersInjector {
    public static void injectMessageRepo(SendSmsReceiver instance, MessageRepository messageRepo) {
        instance.messageRepo = messageRepo;
    }

    public static void injectRetrySending(SendSmsReceiver instance, RetrySending retrySending) {
        instance.retrySending = retrySending;
    }
}
