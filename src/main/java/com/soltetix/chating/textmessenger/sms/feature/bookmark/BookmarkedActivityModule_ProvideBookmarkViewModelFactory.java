/*
 * Adapts BookmarkedActivityModule.provideBookmarkViewModel into a Factory<ViewModel>, so a
 * BookmarkViewModel can be handed out under the general ViewModel type. get() takes a
 * BookmarkViewModel from the provider, passes it to the module method and returns the result after
 * a not-null check. The module instance is fixed at construction, while the view model is fetched
 * again on each call.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookmarkedActivityModule_ProvideBookmarkViewModelFactory
    implements Factory<ViewModel> {
  private final BookmarkedActivityModule module;

  private final Provider<BookmarkViewModel> viewModelProvider;

  public BookmarkedActivityModule_ProvideBookmarkViewModelFactory(
      BookmarkedActivityModule module, Provider<BookmarkViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, viewModelProvider);
  }

  public static BookmarkedActivityModule_ProvideBookmarkViewModelFactory create(
      BookmarkedActivityModule module, Provider<BookmarkViewModel> viewModelProvider) {
    return new BookmarkedActivityModule_ProvideBookmarkViewModelFactory(module, viewModelProvider);
  }

  /**
   * The view model is obtained before the module is touched, so a failing provider throws before
   * provideBookmarkViewModel runs.
   */
  public static ViewModel provideInstance(
      BookmarkedActivityModule module, Provider<BookmarkViewModel> viewModelProvider) {
    return proxyProvideBookmarkViewModel(module, viewModelProvider.get());
  }

  /**
   * A null module throws NullPointerException at the provideBookmarkViewModel call. A null result
   * is passed to Preconditions.checkNotNull, with a message saying the method may not return null.
   */
  public static ViewModel proxyProvideBookmarkViewModel(
      BookmarkedActivityModule instance, BookmarkViewModel viewModel) {
    ViewModel provided = instance.provideBookmarkViewModel(viewModel);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
