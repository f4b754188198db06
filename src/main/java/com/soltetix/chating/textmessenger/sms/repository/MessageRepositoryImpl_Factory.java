/*
 * Dagger factory that builds a MessageRepositoryImpl from six providers. The constructor and
 * create() only store the providers, so nothing is resolved until get() runs. Each get() call
 * resolves all six providers and returns a new repository. Whether those dependencies are shared
 * between repositories depends on how each provider is scoped.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import android.content.Context;
import app.data.CachedIdHolder;
import app.data.MessageIdGenerator;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.PhoneNumberUtils;
import util.Preferences;

public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
    /**
     * Supplies the CachedIdHolder that becomes the repository's first constructor argument.
     */
    private final Provider<CachedIdHolder> activeConversationManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<MessageIdGenerator> messageIdsProvider;
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
    private final Provider<Preferences> prefsProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;

    public MessageRepositoryImpl_Factory(Provider<CachedIdHolder> activeConversationManagerProvider, Provider<Context> contextProvider, Provider<MessageIdGenerator> messageIdsProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.activeConversationManagerProvider = activeConversationManagerProvider;
        this.contextProvider = contextProvider;
        this.messageIdsProvider = messageIdsProvider;
        this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
        this.prefsProvider = prefsProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        // Arguments are passed by position, so their order must match MessageRepositoryImpl's
        // constructor exactly. A Context passed where a CachedIdHolder belongs would not compile,
        // but two providers of the same type could be swapped silently.
        return new MessageRepositoryImpl(activeConversationManagerProvider.get(), contextProvider.get(), messageIdsProvider.get(), phoneNumberUtilsProvider.get(), prefsProvider.get(), syncRepositoryProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor; it stores the providers and
     * resolves none of them.
     */
    public static MessageRepositoryImpl_Factory create(Provider<CachedIdHolder> activeConversationManagerProvider, Provider<Context> contextProvider, Provider<MessageIdGenerator> messageIdsProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new MessageRepositoryImpl_Factory(activeConversationManagerProvider, contextProvider, messageIdsProvider, phoneNumberUtilsProvider, prefsProvider, syncRepositoryProvider);
    }
}
