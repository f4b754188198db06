/*
 * Offers the screen's ViewModel binding as a Provider: get() builds a SearchViewModel through
 * viewModelProvider, hands it to the module's provideMainViewModel and returns the ViewModel that
 * comes back. A null from the module throws NullPointerException with the @Provides message.
 * create matches the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's SearchViewModel typed only as ViewModel, built anew from the provider on
 * each get.
 */
public final class SearchActivityModule_ProvideMainViewModelFactory implements Factory<ViewModel> {
  private final SearchActivityModule module;

  /**
   * Asked before the module on every get().
   */
  private final Provider<SearchViewModel> viewModelProvider;

  public SearchActivityModule_ProvideMainViewModelFactory(
      SearchActivityModule module, Provider<SearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return Preconditions.checkNotNull(
        module.provideMainViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchActivityModule_ProvideMainViewModelFactory create(
      SearchActivityModule module, Provider<SearchViewModel> viewModelProvider) {
    return new SearchActivityModule_ProvideMainViewModelFactory(module, viewModelProvider);
  }
}
