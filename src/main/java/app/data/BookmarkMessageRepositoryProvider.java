/*
 * Dagger factory whose get() builds a new BookmarkMessageRepositoryImpl on each call; the static
 * instance is the shared factory object.
 */
package app.data;

import dagger.internal.Factory;

public final class BookmarkMessageRepositoryProvider implements Factory<Object> {
    public static final BookmarkMessageRepositoryProvider instance = new BookmarkMessageRepositoryProvider();

    @Override // dagger.internal.Factory
    public final Object get() {
        return new BookmarkMessageRepositoryImpl();
    }
}
