package com.soltetix.chating.textmessenger.sms.feature.gallery;

import androidx.lifecycle.ViewModelProvider;

import common.DateFormatter;

/** Sets GalleryActivity's own injected fields; GallerySubcomponent calls them. */
public final class GalleryActivity_MembersInjector {

  public static void injectDateFormatter(GalleryActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectViewModelFactory(GalleryActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPagerAdapter(GalleryActivity instance, GalleryPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }
}
