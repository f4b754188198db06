package com.soltetix.chating.textmessenger.sms.receiver;

import interactor.UpdateScheduledAlarmsUseCase;

/**
 * Sets the injected fields of a BootReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class BootReceiver_MembersInjector {
    public static void injectUpdateScheduledMessageAlarms(BootReceiver instance, UpdateScheduledAlarmsUseCase updateScheduledMessageAlarms) {
        instance.updateScheduledMessageAlarms = updateScheduledMessageAlarms;
    }
}
