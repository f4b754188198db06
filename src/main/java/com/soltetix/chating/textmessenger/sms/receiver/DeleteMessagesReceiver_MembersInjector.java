package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.DeleteMessagesUseCase;

/**
 * Sets the injected fields of a DeleteMessagesReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class DeleteMessagesReceiver_MembersInjector {
    public static void injectDeleteMessages(DeleteMessagesReceiver instance, DeleteMessagesUseCase deleteMessages) {
        instance.deleteMessages = deleteMessages;
    }
}
