/*
 * Dagger factory that builds a VCardBinder from a colours provider and a context provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part;

import android.content.Context;

import common.Colors;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a VCardBinder from the app's colours and context. */
public final class VCardBinder_Factory implements Factory<VCardBinder> {
    private final Provider<Colors> colorsProvider;
    private final Provider<Context> contextProvider;

    public VCardBinder_Factory(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        this.colorsProvider = colorsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Reads both providers on each call and returns a new binder every time.
     */
    @Override
    public VCardBinder get() {
        return new VCardBinder(colorsProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static VCardBinder_Factory create(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        return new VCardBinder_Factory(colorsProvider, contextProvider);
    }
}
