package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import androidx.lifecycle.ViewModel;

import app.util3.l_2;

/**
 * Supplies the ViewModel bound for the conversation screen by passing the ConversationViewModel
 * from the given provider to the module.
 */
public final class ConversationActivityModule_ProvideMainViewModelFactory implements A7.b_2 {
    private final ConversationActivityModule module;
    private final N7.a_2 viewModelProvider;

    public ConversationActivityModule_ProvideMainViewModelFactory(ConversationActivityModule conversationActivityModule, N7.a_2 provider) {
        this.module = conversationActivityModule;
        this.viewModelProvider = provider;
    }

    @Override
    public ViewModel get() {
        return provideInstance(this.module, this.viewModelProvider);
    }

    public static ConversationActivityModule_ProvideMainViewModelFactory create(ConversationActivityModule conversationActivityModule, N7.a_2 provider) {
        return new ConversationActivityModule_ProvideMainViewModelFactory(conversationActivityModule, provider);
    }

    /**
     * The provider's result is cast to ConversationViewModel. A provider yielding any other type
     * fails here with ClassCastException before the module is called.
     */
    public static ViewModel provideInstance(ConversationActivityModule conversationActivityModule, N7.a_2 provider) {
        return proxyProvideMainViewModel(conversationActivityModule, (ConversationViewModel) provider.get());
    }

    public static ViewModel proxyProvideMainViewModel(ConversationActivityModule instance, ConversationViewModel viewModel) {
        ViewModel mainViewModel = instance.provideMainViewModel(viewModel);
        l_2.k(mainViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return mainViewModel;
    }
}
