/*
 * Produces the ViewModel that PrivateActivityModule.provideBookmarkViewModel returns. It first
 * resolves a PrivateChatViewModel from the provider on every get(), then passes it to the module
 * and rejects a null result. The static provideInstance and proxy methods let callers that have no
 * factory instance use the same path.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

public final class PrivateActivityModule_ProvideBookmarkViewModelFactory implements Factory {
    private final PrivateActivityModule module;
    private final Provider viewModelProvider;

    public PrivateActivityModule_ProvideBookmarkViewModelFactory(PrivateActivityModule privateActivityModule, Provider provider) {
        this.module = privateActivityModule;
        this.viewModelProvider = provider;
    }

    @Override
    public ViewModel get() {
        return provideInstance(this.module, this.viewModelProvider);
    }

    public static PrivateActivityModule_ProvideBookmarkViewModelFactory create(PrivateActivityModule privateActivityModule, Provider provider) {
        return new PrivateActivityModule_ProvideBookmarkViewModelFactory(privateActivityModule, provider);
    }

    public static ViewModel provideInstance(PrivateActivityModule privateActivityModule, Provider provider) {
        // The raw provider's result is cast to PrivateChatViewModel, so a wrongly bound provider
        // fails here with ClassCastException.
        return proxyProvideBookmarkViewModel(privateActivityModule, (PrivateChatViewModel) provider.get());
    }

    public static ViewModel proxyProvideBookmarkViewModel(PrivateActivityModule instance, PrivateChatViewModel bookmarkViewModel) {
        ViewModel viewModel = instance.provideBookmarkViewModel(bookmarkViewModel);
        // A null from the module throws NullPointerException with this message rather than
        // reaching the activity.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
