package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.MarkSeenUseCase;

/**
 * Sets the injected fields of a MarkSeenReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MarkSeenReceiver_MembersInjector {
    public static void injectMarkSeen(MarkSeenReceiver instance, MarkSeenUseCase markSeen) {
        instance.markSeen = markSeen;
    }
}
