/*
 * Dagger factory that builds a MediaBinder from a colours provider and a context provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part;

import android.content.Context;

import common.Colors;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a MediaBinder from the app's colours and context. */
public final class MediaBinder_Factory implements Factory<MediaBinder> {
    private final Provider<Colors> colorsProvider;
    private final Provider<Context> contextProvider;

    public MediaBinder_Factory(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        this.colorsProvider = colorsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Reads both providers on each call and returns a new binder every time.
     */
    @Override
    public MediaBinder get() {
        return new MediaBinder(colorsProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static MediaBinder_Factory create(Provider<Colors> colorsProvider, Provider<Context> contextProvider) {
        return new MediaBinder_Factory(colorsProvider, contextProvider);
    }
}
