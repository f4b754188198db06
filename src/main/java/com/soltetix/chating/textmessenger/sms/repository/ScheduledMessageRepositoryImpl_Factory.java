/*
 * Dagger factory for ScheduledMessageRepositoryImpl, which needs no dependencies, so get()
 * constructs a fresh repository on every call.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import dagger.internal.Factory;

public final class ScheduledMessageRepositoryImpl_Factory implements Factory<ScheduledMessageRepositoryImpl> {
    public ScheduledMessageRepositoryImpl_Factory() {
    }

    @Override
    public ScheduledMessageRepositoryImpl get() {
        return new ScheduledMessageRepositoryImpl();
    }

    public static ScheduledMessageRepositoryImpl_Factory create() {
        return new ScheduledMessageRepositoryImpl_Factory();
    }
}
