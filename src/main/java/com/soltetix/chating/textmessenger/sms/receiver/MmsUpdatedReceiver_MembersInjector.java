package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.SyncMessageUseCase;

/**
 * Sets the injected fields of a MmsUpdatedReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MmsUpdatedReceiver_MembersInjector {
    public static void injectSyncMessage(MmsUpdatedReceiver instance, SyncMessageUseCase syncMessage) {
        instance.syncMessage = syncMessage;
    }
}
