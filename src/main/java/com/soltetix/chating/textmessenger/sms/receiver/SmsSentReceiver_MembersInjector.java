package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.MarkFailedUseCase;
import interactor.MarkSentUseCase;

/**
 * Sets the injected fields of a SmsSentReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SmsSentReceiver_MembersInjector {
    public static void injectMarkSent(SmsSentReceiver instance, MarkSentUseCase markSent) {
        instance.markSent = markSent;
    }

    public static void injectMarkFailed(SmsSentReceiver instance, MarkFailedUseCase markFailed) {
        instance.markFailed = markFailed;
    }
}
