/*
 * Supplies a ViewModel by passing a RecoveryViewModel from its provider to
 * RecoveryActivityModule.provideBookmarkViewModel and rejecting a null result. get goes through
 * provideInstance, which resolves the provider once per call. provideInstance then calls
 * proxyProvideBookmarkViewModel, which makes the module call and does the null check.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

public final class RecoveryActivityModule_ProvideBookmarkViewModelFactory implements Factory<ViewModel> {
  private final RecoveryActivityModule module;

  private final Provider<RecoveryViewModel> viewModelProvider;

  public RecoveryActivityModule_ProvideBookmarkViewModelFactory(RecoveryActivityModule module,
      Provider<RecoveryViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, viewModelProvider);
  }

  public static RecoveryActivityModule_ProvideBookmarkViewModelFactory create(
      RecoveryActivityModule module, Provider<RecoveryViewModel> recoveryBinProvider) {
    return new RecoveryActivityModule_ProvideBookmarkViewModelFactory(module, recoveryBinProvider);
  }

  public static ViewModel provideInstance(RecoveryActivityModule module,
      Provider<RecoveryViewModel> recoveryBinProvider) {
    return proxyProvideBookmarkViewModel(module, recoveryBinProvider.get());
  }

  public static ViewModel proxyProvideBookmarkViewModel(RecoveryActivityModule instance,
      RecoveryViewModel recoveryBin) {
    ViewModel viewModel = instance.provideBookmarkViewModel(recoveryBin);
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module method returns null, so callers of get never receive a null ViewModel.
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
