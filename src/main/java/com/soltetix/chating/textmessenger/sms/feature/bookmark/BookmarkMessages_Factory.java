/*
 * Supplies BookmarkMessages objects, each built around the MessageRepository taken from the stored
 * provider when get() or provideInstance runs. newBookmarkMessages takes the repository directly
 * and skips the provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

public final class BookmarkMessages_Factory implements Factory<BookmarkMessages> {
    private final Provider<MessageRepository> messageRepoProvider;

    public BookmarkMessages_Factory(Provider<MessageRepository> messageRepoProvider) {
        this.messageRepoProvider = messageRepoProvider;
    }

    @Override
    public BookmarkMessages get() {
        return provideInstance(messageRepoProvider);
    }

    public static BookmarkMessages_Factory create(Provider<MessageRepository> messageRepoProvider) {
        return new BookmarkMessages_Factory(messageRepoProvider);
    }

    public static BookmarkMessages newBookmarkMessages(MessageRepository messageRepo) {
        return new BookmarkMessages(messageRepo);
    }

    /**
     * Each call constructs a fresh BookmarkMessages, and a failing provider get() propagates out
     * unchanged.
     */
    public static BookmarkMessages provideInstance(Provider<MessageRepository> messageRepoProvider) {
        return new BookmarkMessages(messageRepoProvider.get());
    }
}
