/*
 * Builds BackupAdapter instances from a Context provider and a DateFormatter provider. get
 * delegates to provideInstance, which pulls values from both providers on every call and
 * constructs a new adapter. newBackupAdapter does the same construction for callers that already
 * hold the two values.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.DateFormatter;

import android.content.Context;

public final class BackupAdapter_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dateFormatterProvider;

    public BackupAdapter_Factory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.dateFormatterProvider = provider2;
    }

    public static BackupAdapter_Factory create(Provider provider, Provider provider2) {
        return new BackupAdapter_Factory(provider, provider2);
    }

    public static BackupAdapter newBackupAdapter(Context context, DateFormatter dateFormatter) {
        return new BackupAdapter(context, dateFormatter);
    }

    /**
     * Argument order matters: the context provider comes first and the date formatter provider
     * second.
     */
    public static BackupAdapter provideInstance(Provider provider, Provider provider2) {
        return new BackupAdapter((Context) provider.get(), (DateFormatter) provider2.get());
    }

    @Override
    public BackupAdapter get() {
        return provideInstance(this.contextProvider, this.dateFormatterProvider);
    }
}
