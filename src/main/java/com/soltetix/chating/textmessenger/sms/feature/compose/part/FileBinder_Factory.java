/*
 * Dagger factory that builds a FileBinder from a colours provider and a context provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part;

import android.content.Context;

import common.Colors;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a FileBinder from the app's colours and context. */
public final class FileBinder_Factory implements Factory<FileBinder> {
    private final Provider<Colors> colorsProvider;
    private final Provider<Context> contextProvider;

    public FileBinder_Factory(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        this.colorsProvider = colorsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Reads both providers on each call and returns a new binder every time.
     */
    @Override
    public FileBinder get() {
        return new FileBinder(colorsProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static FileBinder_Factory create(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        return new FileBinder_Factory(colorsProvider, contextProvider);
    }
}
