package app.data;

import providers.Factory;

public final class SubjectHolderProvider implements Factory {
    public static final SubjectHolderProvider instance = new SubjectHolderProvider();

    /**
     * Each call builds a new SubjectHolder with its own subject.
     */
    @Override // providers.Factory
    public final Object get() {
        return new SubjectHolder();
    }
}
