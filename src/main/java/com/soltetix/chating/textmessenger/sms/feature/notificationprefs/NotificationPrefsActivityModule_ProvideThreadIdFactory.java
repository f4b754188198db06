package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import A7.b_2;

/**
 * Each get() fetches the activity from the provider again and boxes the module's long result.
 * Nothing is cached between calls.
 */
public final class NotificationPrefsActivityModule_ProvideThreadIdFactory implements b_2 {
    private final NotificationPrefsActivityModule module;
    private final N7.a_2 activityProvider;

    public NotificationPrefsActivityModule_ProvideThreadIdFactory(NotificationPrefsActivityModule module,
            N7.a_2 activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static NotificationPrefsActivityModule_ProvideThreadIdFactory create(
            NotificationPrefsActivityModule module, N7.a_2 activityProvider) {
        return new NotificationPrefsActivityModule_ProvideThreadIdFactory(module, activityProvider);
    }

    public static Long provideInstance(NotificationPrefsActivityModule module, N7.a_2 activityProvider) {
        return Long.valueOf(
                proxyProvideThreadId(module, (NotificationPrefsActivity) activityProvider.get()));
    }

    /**
     * This path is for callers that already hold the activity. provideInstance casts whatever the
     * provider returns, and fails if it is another type.
     */
    public static long proxyProvideThreadId(NotificationPrefsActivityModule module, NotificationPrefsActivity activity) {
        return module.provideThreadId(activity);
    }

    @Override
    public Long get() {
        return provideInstance(module, activityProvider);
    }
}
