package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.MarkDeliveredUseCase;
import interactor.MarkDeliveryFailedUseCase;

/**
 * Sets the injected fields of a SmsDeliveredReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SmsDeliveredReceiver_MembersInjector {
    public static void injectMarkDelivered(SmsDeliveredReceiver instance, MarkDeliveredUseCase markDelivered) {
        instance.markDelivered = markDelivered;
    }

    public static void injectMarkDeliveryFailed(SmsDeliveredReceiver instance, MarkDeliveryFailedUseCase markDeliveryFailed) {
        instance.markDeliveryFailed = markDeliveryFailed;
    }
}
