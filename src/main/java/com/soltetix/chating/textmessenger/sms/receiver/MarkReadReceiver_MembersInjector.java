package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.ConversationActions;

/**
 * Sets the injected fields of a MarkReadReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MarkReadReceiver_MembersInjector {
    public static void injectMarkRead(MarkReadReceiver instance, ConversationActions markRead) {
        instance.markRead = markRead;
    }
}
