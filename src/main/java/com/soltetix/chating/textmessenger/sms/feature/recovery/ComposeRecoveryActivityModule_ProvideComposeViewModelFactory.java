package com.soltetix.chating.textmessenger.sms.feature.recovery;

import factories.Factory;

import androidx.lifecycle.ViewModel;

import app.util3.AppUtils;
import providers.Provider;

/**
 * Supplies the recovery compose view model, exposed only as the base ViewModel type.
 */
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
    // A view model is fetched from the provider on each call; this factory keeps no instance of
    // its own.
    return proxyProvideComposeViewModel(module, viewModelProvider.get());
  }

  public static ComposeRecoveryActivityModule_ProvideComposeViewModelFactory create(
      ComposeRecoveryActivityModule module, Provider<ComposeRecoveryViewModel> viewModelProvider) {
    return new ComposeRecoveryActivityModule_ProvideComposeViewModelFactory(module, viewModelProvider);
  }

  /**
   * The module's return value, which need not be the object passed in, must be non-null to pass
   * the check below.
   */
  public static ViewModel proxyProvideComposeViewModel(ComposeRecoveryActivityModule instance,
      ComposeRecoveryViewModel viewModel) {
    ViewModel provided = instance.provideComposeViewModel(viewModel);
    AppUtils.requireNonNullOrNpe(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
