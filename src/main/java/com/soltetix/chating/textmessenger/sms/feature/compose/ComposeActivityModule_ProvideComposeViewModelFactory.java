/*
 * Binds ComposeViewModel as ViewModel: get takes a view model from its provider and passes it
 * through provideComposeViewModel, which returns it unchanged. Whether get yields a fresh instance
 * on each call therefore depends on that provider alone. A null result throws a
 * NullPointerException with the given message, and create wraps the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Supplies a new ComposeViewModel, typed only as ViewModel, on each get. */
public final class ComposeActivityModule_ProvideComposeViewModelFactory implements Factory<ViewModel> {
  private final ComposeActivityModule module;

  private final Provider<ComposeViewModel> viewModelProvider;

  public ComposeActivityModule_ProvideComposeViewModelFactory(ComposeActivityModule module,
      Provider<ComposeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return Preconditions.checkNotNull(module.provideComposeViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComposeActivityModule_ProvideComposeViewModelFactory create(ComposeActivityModule module,
      Provider<ComposeViewModel> viewModelProvider) {
    return new ComposeActivityModule_ProvideComposeViewModelFactory(module, viewModelProvider);
  }
}
