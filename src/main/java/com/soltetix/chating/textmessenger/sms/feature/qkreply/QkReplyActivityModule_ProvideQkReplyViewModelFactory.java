/*
 * Wraps the module's provide method so that the graph can obtain the view model under the generic
 * ViewModel type. Creation itself is left to the QkReplyViewModel provider.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Supplies a new QkReplyViewModel, typed only as ViewModel, on each get. */
public final class QkReplyActivityModule_ProvideQkReplyViewModelFactory implements Factory<ViewModel> {
  private final QkReplyActivityModule module;

  private final Provider<QkReplyViewModel> viewModelProvider;

  public QkReplyActivityModule_ProvideQkReplyViewModelFactory(QkReplyActivityModule module,
      Provider<QkReplyViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideQkReplyViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static QkReplyActivityModule_ProvideQkReplyViewModelFactory create(QkReplyActivityModule module,
      Provider<QkReplyViewModel> viewModelProvider) {
    return new QkReplyActivityModule_ProvideQkReplyViewModelFactory(module, viewModelProvider);
  }
}
