/*
 * Dagger factory that supplies the conversation thread id from ConversationInfoModule. get goes
 * through provideInstance to proxyProvideThreadId, which calls the module's provideThreadId. The
 * primitive long is boxed to Long in provideInstance. The result is not cached, so every get asks
 * the module again.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection;

import dagger.internal.Factory;

public final class ConversationInfoModule_ProvideThreadIdFactory implements Factory<Long> {
    private final ConversationInfoModule module;

    public ConversationInfoModule_ProvideThreadIdFactory(ConversationInfoModule conversationInfoModule) {
        this.module = conversationInfoModule;
    }

    public static ConversationInfoModule_ProvideThreadIdFactory create(ConversationInfoModule conversationInfoModule) {
        return new ConversationInfoModule_ProvideThreadIdFactory(conversationInfoModule);
    }

    public static Long provideInstance(ConversationInfoModule conversationInfoModule) {
        return proxyProvideThreadId(conversationInfoModule);
    }

    /**
     * Returns the primitive value straight from the module; the static callers box it.
     */
    public static long proxyProvideThreadId(ConversationInfoModule conversationInfoModule) {
        return conversationInfoModule.provideThreadId();
    }

    @Override
    public Long get() {
        return provideInstance(this.module);
    }
}
