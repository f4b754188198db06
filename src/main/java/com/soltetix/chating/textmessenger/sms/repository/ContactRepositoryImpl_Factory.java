/*
 * Builds a new ContactRepositoryImpl on each get() from the Context and Preferences Providers, in
 * constructor order. create is a static form of the constructor.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.Preferences;

public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<Preferences> prefsProvider;

    public ContactRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Preferences> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ContactRepositoryImpl get() {
        // Both Providers are read on each call, so every get() returns a new instance.
        return new ContactRepositoryImpl(contextProvider.get(), prefsProvider.get());
    }

    public static ContactRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<Preferences> prefsProvider) {
        return new ContactRepositoryImpl_Factory(contextProvider, prefsProvider);
    }
}
