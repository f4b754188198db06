/*
 * Creates a new BookmarkViewModel on each get() by reading a Navigator provider and a
 * BookmarkMessageRepository provider and passing both values to the view model constructor,
 * navigator first. create and the constructor only store the providers, and newBookmarkViewModel
 * builds the same object from values already resolved.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
    private final Provider<Navigator> navigatorProvider;

    /**
     * Holds the BookmarkMessageRepository supplier, whose value becomes the view model's second
     * constructor argument.
     */
    private final Provider<BookmarkMessageRepository>
            scheduledMessageRepoProvider;

    public BookmarkViewModel_Factory(
            Provider<Navigator> navigatorProvider,
            Provider<BookmarkMessageRepository> scheduledMessageRepoProvider) {
        this.navigatorProvider = navigatorProvider;
        this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    }

    @Override
    public BookmarkViewModel get() {
        return provideInstance(navigatorProvider, scheduledMessageRepoProvider);
    }

    public static BookmarkViewModel_Factory create(
            Provider<Navigator> navigatorProvider,
            Provider<BookmarkMessageRepository> scheduledMessageRepoProvider) {
        return new BookmarkViewModel_Factory(navigatorProvider, scheduledMessageRepoProvider);
    }

    public static BookmarkViewModel newBookmarkViewModel(
            Navigator navigator, BookmarkMessageRepository scheduledMessageRepo) {
        return new BookmarkViewModel(navigator, scheduledMessageRepo);
    }

    /**
     * Java evaluates arguments left to right, so navigatorProvider.get() runs before
     * scheduledMessageRepoProvider.get(); if the first throws, the second is never called.
     */
    public static BookmarkViewModel provideInstance(
            Provider<Navigator> navigatorProvider,
            Provider<BookmarkMessageRepository> scheduledMessageRepoProvider) {
        return new BookmarkViewModel(navigatorProvider.get(), scheduledMessageRepoProvider.get());
    }
}
