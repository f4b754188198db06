/*
 * Hands the graph a ComposeRecoveryViewModel typed as ViewModel: get takes a view model from its
 * provider, passes it through the module's provideComposeViewModel, and returns the module's
 * result once it is known to be non-null. Whether the provider returns a new or a shared view
 * model on each call is decided by the provider, not by this class.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeRecoveryActivityModule_ProvideComposeViewModelFactory implements Factory<ViewModel> {
  private final ComposeRecoveryActivityModule module;

  private final Provider<ComposeRecoveryViewModel> viewModelProvider;

  public ComposeRecoveryActivityModule_ProvideComposeViewModelFactory(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, viewModelProvider);
  }

  public static ViewModel provideInstance(ComposeRecoveryActivityModule module,
      Provider<ComposeRecoveryViewModel> viewModelProvider) {
    return proxyProvideComposeViewModel(module, viewModelProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideComposeViewModelFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryViewModel> viewModelProvider) {
    return new ComposeRecoveryActivityModule_ProvideComposeViewModelFactory(module, viewModelProvider);
  }

  /**
   * Static so wiring code can reuse the module call and the null check with a view model it
   * already holds.
   */
  public static ViewModel proxyProvideComposeViewModel(ComposeRecoveryActivityModule instance,
      ComposeRecoveryViewModel viewModel) {
    ViewModel provided = instance.provideComposeViewModel(viewModel);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
