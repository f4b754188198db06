/*
 * Dagger factory whose get() builds a new RecoveryMessageRepositoryImpl on each call; the static
 * instance is the shared factory object.
 */
package app.data;

import dagger.internal.Factory;

public final class RecoveryMessageRepositoryProvider implements Factory<Object> {
    public static final RecoveryMessageRepositoryProvider instance = new RecoveryMessageRepositoryProvider();

    @Override // dagger.internal.Factory
    public final Object get() {
        return new RecoveryMessageRepositoryImpl();
    }
}
