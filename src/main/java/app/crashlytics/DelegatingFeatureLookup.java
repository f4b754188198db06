/*
 * Forwards feature lookups to a delegate held in an atomic reference. While that reference is
 * null, lookup returns the shared NO_OP result and both boolean checks return false. The
 * constructor registers this object with the given source, which must also implement
 * EventRegistrar or the cast fails.
 */
package app.crashlytics;

import callbacks.ProviderRegistration;

import com.facebook.login.LookupResult;

import deferred.DeferredEventSource;

import events.EventRegistrar;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingFeatureLookup implements FeatureLookup {

    public static final LookupResult NO_OP = new LookupResult(null);
    public final AtomicReference<FeatureLookup> delegateRef = new AtomicReference<>(null);
    public final DeferredEventSource sourceProvider;

    public DelegatingFeatureLookup(DeferredEventSource source) {
        sourceProvider = source;
        ProviderRegistration registration = new ProviderRegistration(this, 28);
        ((EventRegistrar) source).register(registration);
    }

    @Override
    public final LookupResult lookup(String name) {
        // Reading the reference once keeps the null check and the call on the same delegate, even
        // if another thread swaps it in between.
        FeatureLookup featureLookup = delegateRef.get();
        return featureLookup == null ? NO_OP : featureLookup.lookup(name);
    }

    @Override
    public final boolean isReady() {
        FeatureLookup featureLookup = delegateRef.get();
        return featureLookup != null && featureLookup.isReady();
    }

    @Override
    public final boolean hasFeature(String name) {
        FeatureLookup featureLookup = delegateRef.get();
        return featureLookup != null && featureLookup.hasFeature(name);
    }
}
