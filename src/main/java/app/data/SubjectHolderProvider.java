/*
 * Dagger factory for SubjectHolder; each get() creates a separate subject that starts at true.
 */
package app.data;

import dagger.internal.Factory;

public final class SubjectHolderProvider implements Factory<Object> {
    public static final SubjectHolderProvider instance = new SubjectHolderProvider();

    @Override
    public final Object get() {
        return new SubjectHolder();
    }
}
