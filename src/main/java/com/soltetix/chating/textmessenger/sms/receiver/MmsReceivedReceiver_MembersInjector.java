package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.ReceiveMmsUseCase;

/**
 * Sets the injected fields of a MmsReceivedReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MmsReceivedReceiver_MembersInjector {
    public static void injectReceiveMms(MmsReceivedReceiver instance, ReceiveMmsUseCase receiveMms) {
        instance.receiveMms = receiveMms;
    }
}
