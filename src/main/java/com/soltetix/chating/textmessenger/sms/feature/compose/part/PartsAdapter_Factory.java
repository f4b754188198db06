/*
 * Dagger factory for PartsAdapter. Each get() asks all four providers for instances and passes
 * them to the constructor. Because MessagesAdapter calls the provider once per row holder, each
 * holder's adapter gets binders from separate provider calls.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part;

import common.Colors;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a PartsAdapter, with new binders, each time one is asked for. */
public final class PartsAdapter_Factory implements Factory<PartsAdapter> {
    private final Provider<Colors> colorsProvider;
    /**
     * Providers for the three binders, passed in the order the PartsAdapter constructor declares
     * them.
     */
    private final Provider<FileBinder> fileBinderProvider;
    private final Provider<MediaBinder> mediaBinderProvider;
    private final Provider<VCardBinder> vCardBinderProvider;

    public PartsAdapter_Factory(Provider<Colors> colorsProvider, Provider<FileBinder> fileBinderProvider,
                                Provider<MediaBinder> mediaBinderProvider, Provider<VCardBinder> vCardBinderProvider) {
        this.colorsProvider = colorsProvider;
        this.fileBinderProvider = fileBinderProvider;
        this.mediaBinderProvider = mediaBinderProvider;
        this.vCardBinderProvider = vCardBinderProvider;
    }

    @Override
    public PartsAdapter get() {
        // The arguments follow the constructor order: colours, file, media, then vCard.
        // PartsAdapter itself tries them in the order media, vCard, file.
        return new PartsAdapter(colorsProvider.get(), fileBinderProvider.get(), mediaBinderProvider.get(), vCardBinderProvider.get());
    }

    /**
     * Static entry point that wraps the four providers in a new factory.
     */
    public static PartsAdapter_Factory create(Provider<Colors> colorsProvider, Provider<FileBinder> fileBinderProvider,
                                              Provider<MediaBinder> mediaBinderProvider, Provider<VCardBinder> vCardBinderProvider) {
        return new PartsAdapter_Factory(colorsProvider, fileBinderProvider, mediaBinderProvider, vCardBinderProvider);
    }
}
