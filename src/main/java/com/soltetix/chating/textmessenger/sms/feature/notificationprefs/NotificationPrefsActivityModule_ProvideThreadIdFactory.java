/*
 * Supplies a thread id as a boxed Long for dependency injection. It asks
 * NotificationPrefsActivityModule to read the id from an activity obtained through the provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPrefsActivityModule_ProvideThreadIdFactory implements Factory<Long> {
    private final NotificationPrefsActivityModule module;
    private final Provider<NotificationPrefsActivity> activityProvider;

    public NotificationPrefsActivityModule_ProvideThreadIdFactory(NotificationPrefsActivityModule module,
            Provider<NotificationPrefsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static NotificationPrefsActivityModule_ProvideThreadIdFactory create(
            NotificationPrefsActivityModule module, Provider<NotificationPrefsActivity> activityProvider) {
        return new NotificationPrefsActivityModule_ProvideThreadIdFactory(module, activityProvider);
    }

    /**
     * Fetches an activity from the provider on every call and boxes the module's primitive long.
     * Nothing is cached here, so each get repeats the lookup.
     */
    public static Long provideInstance(NotificationPrefsActivityModule module, Provider<NotificationPrefsActivity> activityProvider) {
        return Long.valueOf(
                proxyProvideThreadId(module, activityProvider.get()));
    }

    /**
     * Static entry point that skips the provider when the activity is already at hand.
     */
    public static long proxyProvideThreadId(NotificationPrefsActivityModule module, NotificationPrefsActivity activity) {
        return module.provideThreadId(activity);
    }

    @Override
    public Long get() {
        return provideInstance(module, activityProvider);
    }
}
