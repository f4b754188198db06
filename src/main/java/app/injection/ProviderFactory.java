package app.injection;

import android.content.Context;

import app.data.PermissionManager;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import common.Colors;
import common.NotificationManager2;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.PhoneNumberUtils;
import util.Preferences;

/**
 * Builds a new NotificationManager2 on every get(), each argument read from its own provider.
 */
public final class ProviderFactory implements Factory<NotificationManager2> {
   public final Provider contextProvider;
   public final Provider colorsProvider;
   public final Provider conversationRepositoryProvider;
   public final Provider preferencesProvider;
   public final Provider messageRepositoryProvider;
   public final Provider permissionManagerProvider;
   public final Provider phoneNumberUtilsProvider;

   public ProviderFactory(Provider contextProvider, Provider colorsProvider, Provider conversationRepositoryProvider, Provider preferencesProvider, Provider messageRepositoryProvider, Provider permissionManagerProvider, Provider phoneNumberUtilsProvider) {
      this.contextProvider = contextProvider;
      this.colorsProvider = colorsProvider;
      this.conversationRepositoryProvider = conversationRepositoryProvider;
      this.preferencesProvider = preferencesProvider;
      this.messageRepositoryProvider = messageRepositoryProvider;
      this.permissionManagerProvider = permissionManagerProvider;
      this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
   }

   @Override
   public final NotificationManager2 get() {
      return new NotificationManager2((Context) contextProvider.get(), (Colors) colorsProvider.get(), (ConversationRepository) conversationRepositoryProvider.get(), (Preferences) preferencesProvider.get(), (MessageRepository) messageRepositoryProvider.get(), (PermissionManager) permissionManagerProvider.get(), (PhoneNumberUtils) phoneNumberUtilsProvider.get());
   }
}
