package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.MarkArchivedUseCase;

/**
 * Sets the injected fields of a MarkArchivedReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class MarkArchivedReceiver_MembersInjector {
    public static void injectMarkArchived(MarkArchivedReceiver instance, MarkArchivedUseCase markArchived) {
        instance.markArchived = markArchived;
    }
}
