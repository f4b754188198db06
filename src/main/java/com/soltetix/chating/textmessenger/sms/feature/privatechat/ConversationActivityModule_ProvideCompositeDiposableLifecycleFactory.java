/*
 * Supplies a CompositeDisposable to the injection graph by asking ConversationActivityModule for
 * one and refusing a null result. The instance method get() and the static provideInstance both
 * end in the same proxy method, so callers that hold a factory and callers that only hold the
 * module get the same null check.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Preconditions;

public final class ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory implements Factory {
    private final ConversationActivityModule module;

    public ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory(ConversationActivityModule conversationActivityModule) {
        this.module = conversationActivityModule;
    }

    @Override
    public CompositeDisposable get() {
        return provideInstance(this.module);
    }

    public static ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory create(ConversationActivityModule conversationActivityModule) {
        return new ConversationActivityModule_ProvideCompositeDiposableLifecycleFactory(conversationActivityModule);
    }

    public static CompositeDisposable provideInstance(ConversationActivityModule conversationActivityModule) {
        return proxyProvideCompositeDiposableLifecycle(conversationActivityModule);
    }

    /**
     * Does the real work for both paths: it calls the module's provider method once per call, so
     * each get() asks the module again.
     */
    public static CompositeDisposable proxyProvideCompositeDiposableLifecycle(ConversationActivityModule instance) {
        CompositeDisposable disposable = instance.provideCompositeDiposableLifecycle();
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so a null never reaches an injection site.
        Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
        return disposable;
    }
}
