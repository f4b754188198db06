/*
 * Exposes the bookmark screen's ComposeBookmarkViewModel to the graph as a plain ViewModel: get
 * pulls a view model from its provider, hands it to the module's provideComposeViewModel, and
 * returns what the module gives back after a null check. Each get call pulls a value from the
 * provider and calls the module again, with no caching here.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposeBookmarkActivityModule_ProvideComposeViewModelFactory implements Factory<ViewModel> {
  private final ComposeBookmarkActivityModule module;

  private final Provider<ComposeBookmarkViewModel> viewModelProvider;

  public ComposeBookmarkActivityModule_ProvideComposeViewModelFactory(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, viewModelProvider);
  }

  public static ViewModel provideInstance(ComposeBookmarkActivityModule module,
      Provider<ComposeBookmarkViewModel> viewModelProvider) {
    // The view model is fetched before the module is called, so any failure while building it
    // surfaces here rather than inside the module.
    return proxyProvideComposeViewModel(module, viewModelProvider.get());
  }

  public static ComposeBookmarkActivityModule_ProvideComposeViewModelFactory create(
      ComposeBookmarkActivityModule module, Provider<ComposeBookmarkViewModel> viewModelProvider) {
    return new ComposeBookmarkActivityModule_ProvideComposeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel proxyProvideComposeViewModel(ComposeBookmarkActivityModule instance,
      ComposeBookmarkViewModel viewModel) {
    ViewModel provided = instance.provideComposeViewModel(viewModel);
    // A null result from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
