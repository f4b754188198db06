package app.data;

import providers.Factory;

public final class RecoveryMessageRepositoryProvider implements Factory {
    public static final RecoveryMessageRepositoryProvider instance = new RecoveryMessageRepositoryProvider();

    /**
     * Each call builds a new repository.
     */
    @Override // providers.Factory
    public final Object get() {
        return new RecoveryMessageRepositoryImpl();
    }
}
