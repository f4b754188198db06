package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import androidx.lifecycle.ViewModel;

import app.util3.l_2;

/**
 * Supplies the ViewModel bound for the private chat screen by passing the provider's
 * PrivateChatViewModel to the module on every get().
 */
public final class PrivateActivityModule_ProvideBookmarkViewModelFactory implements A7.b_2 {
    private final PrivateActivityModule module;
    private final N7.a_2 viewModelProvider;

    public PrivateActivityModule_ProvideBookmarkViewModelFactory(PrivateActivityModule privateActivityModule, N7.a_2 provider) {
        this.module = privateActivityModule;
        this.viewModelProvider = provider;
    }

    @Override
    public ViewModel get() {
        return provideInstance(this.module, this.viewModelProvider);
    }

    public static PrivateActivityModule_ProvideBookmarkViewModelFactory create(PrivateActivityModule privateActivityModule, N7.a_2 provider) {
        return new PrivateActivityModule_ProvideBookmarkViewModelFactory(privateActivityModule, provider);
    }

    public static ViewModel provideInstance(PrivateActivityModule privateActivityModule, N7.a_2 provider) {
        // A provider that yields anything other than a PrivateChatViewModel fails this cast with
        // ClassCastException.
        return proxyProvideBookmarkViewModel(privateActivityModule, (PrivateChatViewModel) provider.get());
    }

    public static ViewModel proxyProvideBookmarkViewModel(PrivateActivityModule instance, PrivateChatViewModel bookmarkViewModel) {
        ViewModel viewModel = instance.provideBookmarkViewModel(bookmarkViewModel);
        l_2.k(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
