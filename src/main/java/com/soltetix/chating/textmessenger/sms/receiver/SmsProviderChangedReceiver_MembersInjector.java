package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.SyncMessageUseCase;

/**
 * Sets the injected fields of a SmsProviderChangedReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class SmsProviderChangedReceiver_MembersInjector {
    public static void injectSyncMessage(SmsProviderChangedReceiver instance, SyncMessageUseCase syncMessage) {
        instance.syncMessage = syncMessage;
    }
}
