/*
 * Dagger factory that returns a new DebugLogger on each get().
 */
package app.data;

import dagger.internal.Factory;

public final class DebugLoggerProvider implements Factory<Object> {
    public static final DebugLoggerProvider instance = new DebugLoggerProvider();

    @Override
    public final Object get() {
        return new DebugLogger();
    }
}
