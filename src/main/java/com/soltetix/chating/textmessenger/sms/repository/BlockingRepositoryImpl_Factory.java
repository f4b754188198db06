/*
 * Builds a new BlockingRepositoryImpl on each get() from the PhoneNumberUtils Provider. create is
 * a static form of the constructor.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import util.PhoneNumberUtils;

public final class BlockingRepositoryImpl_Factory implements Factory<BlockingRepositoryImpl> {
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

    public BlockingRepositoryImpl_Factory(Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
        this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    }

    @Override
    public BlockingRepositoryImpl get() {
        // The Provider is read on each call, and nothing is cached here.
        return new BlockingRepositoryImpl(phoneNumberUtilsProvider.get());
    }

    public static BlockingRepositoryImpl_Factory create(Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
        return new BlockingRepositoryImpl_Factory(phoneNumberUtilsProvider);
    }
}
