/*
 * Builds the ViewModel bound for the conversation screen by first pulling a ConversationViewModel
 * from a provider and then handing it to ConversationActivityModule.provideMainViewModel. The
 * provider is resolved at every get(), so the module always receives whatever the provider returns
 * at that moment.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

public final class ConversationActivityModule_ProvideMainViewModelFactory implements Factory {
    private final ConversationActivityModule module;
    private final Provider viewModelProvider;

    public ConversationActivityModule_ProvideMainViewModelFactory(ConversationActivityModule conversationActivityModule, Provider provider) {
        this.module = conversationActivityModule;
        this.viewModelProvider = provider;
    }

    @Override
    public ViewModel get() {
        return provideInstance(this.module, this.viewModelProvider);
    }

    public static ConversationActivityModule_ProvideMainViewModelFactory create(ConversationActivityModule conversationActivityModule, Provider provider) {
        return new ConversationActivityModule_ProvideMainViewModelFactory(conversationActivityModule, provider);
    }

    public static ViewModel provideInstance(ConversationActivityModule conversationActivityModule, Provider provider) {
        // The provider is untyped, so its result is cast here; a provider bound to any other type
        // fails with ClassCastException before the module is called.
        return proxyProvideMainViewModel(conversationActivityModule, (ConversationViewModel) provider.get());
    }

    public static ViewModel proxyProvideMainViewModel(ConversationActivityModule instance, ConversationViewModel viewModel) {
        ViewModel mainViewModel = instance.provideMainViewModel(viewModel);
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        Preconditions.checkNotNull(mainViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return mainViewModel;
    }
}
