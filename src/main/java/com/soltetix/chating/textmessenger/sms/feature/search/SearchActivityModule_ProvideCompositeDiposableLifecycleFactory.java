/*
 * Wraps the module's provideCompositeDiposableLifecycle as a Provider of CompositeDisposable:
 * get() returns the module's result and throws NullPointerException with the @Provides message
 * when it is null. Whether callers share one CompositeDisposable rests on the module method;
 * create matches the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies the search module's CompositeDisposable; each get asks the module again, with no
 * caching here.
 */
public final class SearchActivityModule_ProvideCompositeDiposableLifecycleFactory
    implements Factory<CompositeDisposable> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideCompositeDiposableLifecycleFactory(SearchActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDiposableLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchActivityModule_ProvideCompositeDiposableLifecycleFactory create(
      SearchActivityModule module) {
    return new SearchActivityModule_ProvideCompositeDiposableLifecycleFactory(module);
  }
}
