package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.SyncMessagesUseCase;
import util.Preferences;

/**
 * Sets the injected fields of a DefaultSmsChangedReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class DefaultSmsChangedReceiver_MembersInjector {
    public static void injectPrefs(DefaultSmsChangedReceiver instance, Preferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectSyncMessages(DefaultSmsChangedReceiver instance, SyncMessagesUseCase syncMessages) {
        instance.syncMessages = syncMessages;
    }
}
