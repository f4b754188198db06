package app.data;

import providers.Factory;

public final class BookmarkMessageRepositoryProvider implements Factory {
    public static final BookmarkMessageRepositoryProvider instance = new BookmarkMessageRepositoryProvider();

    @Override // providers.Factory
    public final Object get() {
        return new BookmarkMessageRepositoryImpl();
    }
}
