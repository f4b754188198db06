/*
 * Sets the adapter, date formatter and presenter fields of a BackupController. injectMembers reads
 * each of its three providers once and hands the values to the static inject methods. Other code
 * can also call those methods to set a single field directly, without providers.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup;

import javax.inject.Provider;

import common.DateFormatter;

import dagger.MembersInjector;

public final class BackupController_MembersInjector implements MembersInjector {
    private final Provider adapterProvider;
    private final Provider dateFormatterProvider;
    private final Provider presenterProvider;

    /**
     * The first provider supplies the BackupAdapter, the second the DateFormatter and the third
     * the BackupPresenter.
     */
    public BackupController_MembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.adapterProvider = provider;
        this.dateFormatterProvider = provider2;
        this.presenterProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new BackupController_MembersInjector(provider, provider2, provider3);
    }

    public static void injectAdapter(BackupController backupController, BackupAdapter backupAdapter) {
        backupController.adapter = backupAdapter;
    }

    public static void injectDateFormatter(BackupController backupController, DateFormatter dateFormatter) {
        backupController.dateFormatter = dateFormatter;
    }

    public static void injectPresenter(BackupController backupController, BackupPresenter backupPresenter) {
        backupController.presenter = backupPresenter;
    }

    public void injectMembers(Object instance) {
        injectMembers((BackupController) instance);
    }

    /**
     * Fields are set in the order adapter, date formatter, presenter. If a provider throws, the
     * fields set before it keep their new values.
     */
    public void injectMembers(BackupController backupController) {
        injectAdapter(backupController, (BackupAdapter) this.adapterProvider.get());
        injectDateFormatter(backupController, (DateFormatter) this.dateFormatterProvider.get());
        injectPresenter(backupController, (BackupPresenter) this.presenterProvider.get());
    }
}
