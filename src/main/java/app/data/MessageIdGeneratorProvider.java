package app.data;

import providers.Factory;

public final class MessageIdGeneratorProvider implements Factory {
    public static final MessageIdGeneratorProvider instance = new MessageIdGeneratorProvider();

    /**
     * Each call builds a new generator, and that generator reads the highest stored id on first
     * use.
     */
    @Override // providers.Factory
    public final Object get() {
        return new MessageIdGenerator();
    }
}
