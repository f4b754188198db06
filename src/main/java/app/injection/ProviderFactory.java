/*
 * Builds a new NotificationManager2 on each get(), calling each of the six providers once, in
 * constructor argument order from context to activeConversationManager. Each result is cast on the
 * spot, so a provider wired to the wrong type throws ClassCastException only when get() runs. The
 * product is the NotificationManager2 that ProviderGroup passes to the delete use cases at indices
 * 0 and 1.
 */
package app.injection;

import android.content.Context;

import app.data.ActiveConversationManager;
import app.data.PermissionManager;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import common.NotificationManager2;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.Preferences;

/**
 * Builds a new NotificationManager2 on every get(), each argument read from its own provider.
 */
public final class ProviderFactory implements Factory<NotificationManager2> {
   public final Provider contextProvider;
   public final Provider conversationRepositoryProvider;
   public final Provider messageRepositoryProvider;
   public final Provider preferencesProvider;
   public final Provider permissionManagerProvider;
   /**
    * The NotificationManager2 gets the ActiveConversationManager, the interface that reports which
    * thread is on screen.
    */
   public final Provider activeConversationManagerProvider;

   public ProviderFactory(Provider contextProvider, Provider conversationRepositoryProvider, Provider messageRepositoryProvider, Provider preferencesProvider, Provider permissionManagerProvider, Provider activeConversationManagerProvider) {
      this.contextProvider = contextProvider;
      this.conversationRepositoryProvider = conversationRepositoryProvider;
      this.messageRepositoryProvider = messageRepositoryProvider;
      this.preferencesProvider = preferencesProvider;
      this.permissionManagerProvider = permissionManagerProvider;
      this.activeConversationManagerProvider = activeConversationManagerProvider;
   }

   @Override
   public final NotificationManager2 get() {
      // Every get() yields a distinct instance, so nothing is shared between callers unless the
      // provider wrapping this factory caches it.
      return new NotificationManager2((Context) contextProvider.get(), (ConversationRepository) conversationRepositoryProvider.get(), (MessageRepository) messageRepositoryProvider.get(), (Preferences) preferencesProvider.get(), (PermissionManager) permissionManagerProvider.get(), (ActiveConversationManager) activeConversationManagerProvider.get());
   }
}
