package com.soltetix.chating.textmessenger.sms.receiver;

import settings.NightModeManager;

/**
 * Sets the injected fields of a NightModeReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class NightModeReceiver_MembersInjector {
    public static void injectNightModeManager(NightModeReceiver instance, NightModeManager nightModeManager) {
        instance.nightModeManager = nightModeManager;
    }
}
