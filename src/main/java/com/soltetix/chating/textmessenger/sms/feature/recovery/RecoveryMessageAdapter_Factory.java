/*
 * Creates RecoveryMessageAdapter instances from a DateFormatter and a RecoveryMessageRepository.
 * get resolves both providers through provideInstance and constructs a new adapter on every call.
 * newRecoveryMessageAdapter builds one from values the caller already has.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.DateFormatter;

import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;

public final class RecoveryMessageAdapter_Factory implements Factory<RecoveryMessageAdapter> {
    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<RecoveryMessageRepository> recoveryMessageRepositoryProvider;

    /**
     * The two providers are only stored here and are not resolved until get is called. Building
     * the factory therefore does not touch the date formatter or the repository.
     */
    public RecoveryMessageAdapter_Factory(Provider<DateFormatter> dateFormatterProvider,
                                          Provider<RecoveryMessageRepository> recoveryMessageRepositoryProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.recoveryMessageRepositoryProvider = recoveryMessageRepositoryProvider;
    }

    @Override
    public RecoveryMessageAdapter get() {
        return provideInstance(dateFormatterProvider, recoveryMessageRepositoryProvider);
    }

    public static RecoveryMessageAdapter_Factory create(
            Provider<DateFormatter> dateFormatterProvider,
            Provider<RecoveryMessageRepository> recoveryMessageRepositoryProvider) {
        return new RecoveryMessageAdapter_Factory(dateFormatterProvider, recoveryMessageRepositoryProvider);
    }

    public static RecoveryMessageAdapter newRecoveryMessageAdapter(DateFormatter dateFormatter,
                                                                   RecoveryMessageRepository recoveryMessageRepo) {
        return new RecoveryMessageAdapter(dateFormatter, recoveryMessageRepo);
    }

    public static RecoveryMessageAdapter provideInstance(
            Provider<DateFormatter> dateFormatterProvider,
            Provider<RecoveryMessageRepository> recoveryMessageRepositoryProvider) {
        // The date formatter provider is called before the repository provider, matching the order
        // of the adapter constructor's arguments.
        return new RecoveryMessageAdapter(dateFormatterProvider.get(), recoveryMessageRepositoryProvider.get());
    }
}
