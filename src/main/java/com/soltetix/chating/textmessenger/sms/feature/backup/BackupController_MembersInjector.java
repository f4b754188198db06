package com.soltetix.chating.textmessenger.sms.feature.backup;

import common.DateFormatter;

import y7.a_2;

/**
 * Sets the adapter, date formatter and presenter fields of a BackupController.
 */
public final class BackupController_MembersInjector implements a_2 {
    private final N7.a_2 adapterProvider;
    private final N7.a_2 dateFormatterProvider;
    private final N7.a_2 presenterProvider;

    /**
     * The arguments map by position to the adapter, date formatter and presenter.
     */
    public BackupController_MembersInjector(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3) {
        this.adapterProvider = provider;
        this.dateFormatterProvider = provider2;
        this.presenterProvider = provider3;
    }

    public static a_2 create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3) {
        return new BackupController_MembersInjector(provider, provider2, provider3);
    }

    /**
     * These static setters let a caller assign one field directly. Each overwrites whatever the
     * field held before.
     */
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
     * earlier fields stay set and the later ones keep their previous values.
     */
    public void injectMembers(BackupController backupController) {
        injectAdapter(backupController, (BackupAdapter) this.adapterProvider.get());
        injectDateFormatter(backupController, (DateFormatter) this.dateFormatterProvider.get());
        injectPresenter(backupController, (BackupPresenter) this.presenterProvider.get());
    }
}
