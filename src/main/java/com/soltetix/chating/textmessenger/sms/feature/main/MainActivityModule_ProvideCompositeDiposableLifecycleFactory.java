/*
 * Wraps MainActivityModule's provider method in a Dagger Factory that supplies a
 * CompositeDisposable. get, provideInstance and the proxy each forward to the module method on
 * every call, with no caching at this level, and create builds a factory around one module.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MainActivityModule_ProvideCompositeDiposableLifecycleFactory implements Factory<CompositeDisposable> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideCompositeDiposableLifecycleFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(MainActivityModule module) {
    return proxyProvideCompositeDiposableLifecycle(module);
  }

  public static MainActivityModule_ProvideCompositeDiposableLifecycleFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideCompositeDiposableLifecycleFactory(module);
  }

  /**
   * Calls the module and rejects a null result with an exception carrying the given message, so
   * callers never receive null.
   */
  public static CompositeDisposable proxyProvideCompositeDiposableLifecycle(
      MainActivityModule instance) {
    CompositeDisposable disposable = instance.provideCompositeDiposableLifecycle();
    Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
    return disposable;
  }
}
