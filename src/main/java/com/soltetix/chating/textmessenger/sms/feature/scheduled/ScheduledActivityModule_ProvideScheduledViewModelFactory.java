/*
 * Turns the module's binding into a Provider of ViewModel: get() asks viewModelProvider for a
 * ScheduledViewModel, passes it through provideScheduledViewModel and returns what the module
 * returns. A null result throws NullPointerException with the @Provides message. create matches
 * the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies a new ScheduledViewModel, typed only as ViewModel, on each get. */
public final class ScheduledActivityModule_ProvideScheduledViewModelFactory implements Factory<ViewModel> {
  private final ScheduledActivityModule module;

  private final Provider<ScheduledViewModel> viewModelProvider;

  public ScheduledActivityModule_ProvideScheduledViewModelFactory(ScheduledActivityModule module,
      Provider<ScheduledViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The module method returns its argument unchanged, so the null check passes whenever the
    // provider gives a view model.
    return Preconditions.checkNotNull(module.provideScheduledViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduledActivityModule_ProvideScheduledViewModelFactory create(ScheduledActivityModule module,
      Provider<ScheduledViewModel> viewModelProvider) {
    return new ScheduledActivityModule_ProvideScheduledViewModelFactory(module, viewModelProvider);
  }
}
