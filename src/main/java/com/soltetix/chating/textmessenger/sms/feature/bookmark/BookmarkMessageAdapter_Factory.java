/*
 * Builds BookmarkMessageAdapter instances for Dagger from a DateFormatter provider and a
 * BookmarkMessageRepository provider. get() delegates to provideInstance, which pulls one value
 * from each provider and passes them to the adapter constructor, formatter first.
 * newBookmarkMessageAdapter does the same from values the caller already holds.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import dagger.internal.Factory;
import javax.inject.Provider;
import common.DateFormatter;

import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository;

public final class BookmarkMessageAdapter_Factory implements Factory<BookmarkMessageAdapter> {
    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<BookmarkMessageRepository>
            bookmarkMessageRepositoryProvider;

    public BookmarkMessageAdapter_Factory(
            Provider<DateFormatter> dateFormatterProvider,
            Provider<BookmarkMessageRepository> bookmarkMessageRepositoryProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.bookmarkMessageRepositoryProvider = bookmarkMessageRepositoryProvider;
    }

    /**
     * No scoping is applied here, so two get() calls give two distinct adapters, though they may
     * share a formatter or repository if those providers are scoped.
     */
    @Override
    public BookmarkMessageAdapter get() {
        return provideInstance(dateFormatterProvider, bookmarkMessageRepositoryProvider);
    }

    public static BookmarkMessageAdapter_Factory create(
            Provider<DateFormatter> dateFormatterProvider,
            Provider<BookmarkMessageRepository> bookmarkMessageRepositoryProvider) {
        return new BookmarkMessageAdapter_Factory(
                dateFormatterProvider, bookmarkMessageRepositoryProvider);
    }

    public static BookmarkMessageAdapter newBookmarkMessageAdapter(
            DateFormatter dateFormatter, BookmarkMessageRepository bookmarkMessageRepository) {
        return new BookmarkMessageAdapter(dateFormatter, bookmarkMessageRepository);
    }

    /**
     * The formatter provider is read before the repository provider; an exception from either
     * propagates and no adapter is built.
     */
    public static BookmarkMessageAdapter provideInstance(
            Provider<DateFormatter> dateFormatterProvider,
            Provider<BookmarkMessageRepository> bookmarkMessageRepositoryProvider) {
        return new BookmarkMessageAdapter(
                dateFormatterProvider.get(), bookmarkMessageRepositoryProvider.get());
    }
}
