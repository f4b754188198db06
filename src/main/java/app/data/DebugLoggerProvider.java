package app.data;

import providers.Factory;

public final class DebugLoggerProvider implements Factory {
    public static final DebugLoggerProvider instance = new DebugLoggerProvider();

    /**
     * Each call builds a new DebugLogger. Nothing is cached.
     */
    @Override // providers.Factory
    public final Object get() {
        return new DebugLogger();
    }
}
