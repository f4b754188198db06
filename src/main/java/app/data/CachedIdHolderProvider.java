package app.data;

import dagger.internal.Factory;

/**
 * Dagger factory for CachedIdHolder; each get() returns a separate holder, so a value set on one
 * is not visible through another.
 */
public final class CachedIdHolderProvider implements Factory<Object> {
    public static final CachedIdHolderProvider instance = new CachedIdHolderProvider();

    @Override // dagger.internal.Factory
    public final Object get() {
        return new CachedIdHolder();
    }
}
