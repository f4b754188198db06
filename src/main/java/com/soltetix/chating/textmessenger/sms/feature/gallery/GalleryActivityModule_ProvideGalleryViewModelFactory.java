package com.soltetix.chating.textmessenger.sms.feature.gallery;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Supplies a new GalleryViewModel, typed only as ViewModel, on each get. */
public final class GalleryActivityModule_ProvideGalleryViewModelFactory implements Factory<ViewModel> {
  private final GalleryActivityModule module;

  private final Provider<GalleryViewModel> viewModelProvider;

  public GalleryActivityModule_ProvideGalleryViewModelFactory(GalleryActivityModule module,
      Provider<GalleryViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return Preconditions.checkNotNull(module.provideGalleryViewModel(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryActivityModule_ProvideGalleryViewModelFactory create(GalleryActivityModule module,
      Provider<GalleryViewModel> viewModelProvider) {
    return new GalleryActivityModule_ProvideGalleryViewModelFactory(module, viewModelProvider);
  }
}
