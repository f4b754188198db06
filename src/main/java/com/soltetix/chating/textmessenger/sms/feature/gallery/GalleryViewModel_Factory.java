/*
 * Dagger factory for GalleryViewModel. It stores seven providers, one for each constructor
 * argument, and reads them only when get() runs, so creating the factory builds nothing. create()
 * and the constructor give the same factory, and neither checks for null providers.
 */
package com.soltetix.chating.textmessenger.sms.feature.gallery;

import android.content.Context;

import app.data.PermissionManager;
import app.navigation.Navigator;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;

import dagger.internal.Factory;

import interactor.SaveImage;

import javax.inject.Provider;

/** Builds a new GalleryViewModel on every get(), from providers in the order of its constructor. */
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<ConversationRepository> conversationRepoProvider;
  /**
   * The Long is read from its provider on each get() rather than fixed when the factory is made,
   * so each view model takes whatever value the provider yields at that moment.
   */
  private final Provider<Long> partIdProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MessageRepository> messageRepoProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SaveImage> saveImageProvider;
  private final Provider<PermissionManager> permissionsProvider;

  public GalleryViewModel_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<Long> partIdProvider, Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepoProvider, Provider<Navigator> navigatorProvider,
      Provider<SaveImage> saveImageProvider, Provider<PermissionManager> permissionsProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.partIdProvider = partIdProvider;
    this.contextProvider = contextProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.saveImageProvider = saveImageProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Each provider is called once per get(). Whether two view models share a repository or any
    // other dependency is decided by that provider, not here.
    return new GalleryViewModel(conversationRepoProvider.get(), partIdProvider.get(), contextProvider.get(),
        messageRepoProvider.get(), navigatorProvider.get(), saveImageProvider.get(), permissionsProvider.get());
  }

  /**
   * Allocates a new factory on every call and keeps no cache, so a caller that wants one shared
   * factory must hold on to it.
   */
  public static GalleryViewModel_Factory create(Provider<ConversationRepository> conversationRepoProvider,
      Provider<Long> partIdProvider, Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepoProvider, Provider<Navigator> navigatorProvider,
      Provider<SaveImage> saveImageProvider, Provider<PermissionManager> permissionsProvider) {
    return new GalleryViewModel_Factory(conversationRepoProvider, partIdProvider, contextProvider,
        messageRepoProvider, navigatorProvider, saveImageProvider, permissionsProvider);
  }
}
