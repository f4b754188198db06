package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.ReceiveSmsUseCase;

/**
 * Sets the injected fields of a SmsReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SmsReceiver_MembersInjector {
    public static void injectReceiveMessage(SmsReceiver instance, ReceiveSmsUseCase receiveMessage) {
        instance.receiveMessage = receiveMessage;
    }
}
