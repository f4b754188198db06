/*
 * Builds a new BackupRepositoryImpl on each get(). Each dependency is taken from its Provider at
 * that moment, and create is a static form of the constructor.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.Preferences;

public final class BackupRepositoryImpl_Factory implements Factory<BackupRepositoryImpl> {
    /**
     * The Providers are held unresolved, so no dependency is built until get() runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<Preferences> prefsProvider;
    private final Provider<SyncRepository> syncRepoProvider;
    private final Provider<MessageRepository> messageRepoProvider;

    public BackupRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<Preferences> prefsProvider, Provider<SyncRepository> syncRepoProvider, Provider<MessageRepository> messageRepoProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.prefsProvider = prefsProvider;
        this.syncRepoProvider = syncRepoProvider;
        this.messageRepoProvider = messageRepoProvider;
    }

    @Override
    public BackupRepositoryImpl get() {
        // The arguments follow the constructor order: context, moshi, prefs, syncRepo,
        // messageRepo. Nothing is cached, so each call returns a new instance.
        return new BackupRepositoryImpl(contextProvider.get(), moshiProvider.get(), prefsProvider.get(), syncRepoProvider.get(), messageRepoProvider.get());
    }

    public static BackupRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<Preferences> prefsProvider, Provider<SyncRepository> syncRepoProvider, Provider<MessageRepository> messageRepoProvider) {
        return new BackupRepositoryImpl_Factory(contextProvider, moshiProvider, prefsProvider, syncRepoProvider, messageRepoProvider);
    }
}
