/*
 * Dagger factory that builds a GalleryPagerAdapter from a Context; each get() constructs a new
 * adapter, and nothing is cached in this class.
 */
package com.soltetix.chating.textmessenger.sms.feature.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class GalleryPagerAdapter_Factory implements Factory<GalleryPagerAdapter> {
    private final Provider<Context> contextProvider;

    public GalleryPagerAdapter_Factory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public GalleryPagerAdapter get() {
        return provideInstance(contextProvider);
    }

    public static GalleryPagerAdapter_Factory create(Provider<Context> context) {
        return new GalleryPagerAdapter_Factory(context);
    }

    /**
     * Builds an adapter from a Context already at hand, without going through a Provider.
     */
    public static GalleryPagerAdapter newGalleryPagerAdapter(Context context) {
        return new GalleryPagerAdapter(context);
    }

    public static GalleryPagerAdapter provideInstance(Provider<Context> context) {
        return new GalleryPagerAdapter(context.get());
    }
}
