/*
 * Dagger factory for MessageIdGenerator; each instance keeps its own counter and makes its own
 * first lookup of the maximum id.
 */
package app.data;

import dagger.internal.Factory;

public final class MessageIdGeneratorProvider implements Factory<Object> {
    public static final MessageIdGeneratorProvider instance = new MessageIdGeneratorProvider();

    @Override // dagger.internal.Factory
    public final Object get() {
        return new MessageIdGenerator();
    }
}
