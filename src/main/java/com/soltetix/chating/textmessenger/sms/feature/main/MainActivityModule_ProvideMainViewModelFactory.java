/*
 * Dagger factory for the ViewModel binding of MainActivityModule: get() takes a MainViewModel from
 * the provider and routes it through provideMainViewModel. It throws if the result is null.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's MainViewModel typed only as ViewModel, built anew from the provider on
 * each get.
 */
public final class MainActivityModule_ProvideMainViewModelFactory implements Factory<ViewModel> {
  private final MainActivityModule module;

  private final Provider<MainViewModel> viewModelProvider;

  public MainActivityModule_ProvideMainViewModelFactory(
      MainActivityModule module, Provider<MainViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // provideMainViewModel returns its argument unchanged, so this check can fire only when the
    // provider itself yields null.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainViewModelFactory create(
      MainActivityModule module, Provider<MainViewModel> viewModelProvider) {
    return new MainActivityModule_ProvideMainViewModelFactory(module, viewModelProvider);
  }
}
