package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.SyncMessageUseCase;

/**
 * Sets the injected fields of a MmsSentReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MmsSentReceiver_MembersInjector {
    public static void injectSyncMessage(MmsSentReceiver instance, SyncMessageUseCase syncMessage) {
        instance.syncMessage = syncMessage;
    }
}
