/*
 * Dagger factory that supplies the gallery's part id as a Long. Each get() asks the activity
 * provider for the current GalleryActivity and lets the module derive the id from it, so no value
 * is cached here.
 */
package com.soltetix.chating.textmessenger.sms.feature.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryActivityModule_ProvidePartIdFactory implements Factory<Long> {
    private final GalleryActivityModule module;
    private final Provider<GalleryActivity> activityProvider;

    public GalleryActivityModule_ProvidePartIdFactory(GalleryActivityModule module, Provider<GalleryActivity> activity) {
        this.module = module;
        this.activityProvider = activity;
    }

    public static GalleryActivityModule_ProvidePartIdFactory create(
            GalleryActivityModule module, Provider<GalleryActivity> activity) {
        return new GalleryActivityModule_ProvidePartIdFactory(module, activity);
    }

    public static Long provideInstance(
            GalleryActivityModule module, Provider<GalleryActivity> activity) {
        // The module returns a primitive long, which is boxed to Long here to satisfy
        // Factory<Long>.
        return proxyProvidePartId(module, activity.get());
    }

    public static long proxyProvidePartId(GalleryActivityModule instance, GalleryActivity activity) {
        return instance.providePartId(activity);
    }

    @Override
    public Long get() {
        return provideInstance(module, activityProvider);
    }
}
