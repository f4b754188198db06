/*
 * Builds a fresh object from up to four providers on every get(), with the index picking the
 * constructor. A provider's slot does not stand for one type across indices. The first provider
 * yields ConversationRepository for indices 0 to 3, Preferences for 4 and Context for the default.
 * The second yields NotificationManager2, MessageRepository, RecoveryMessageRepository or
 * ConversationRepository, depending on the case. So each index needs its own provider wiring.
 */
package app.injection;

import android.content.Context;

import app.data.MessageIdGenerator;
import app.data.PermissionCheckerImpl;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;
import common.NotificationManager2;
import dagger.internal.Factory;
import interactor.DeleteConversationsUseCase;
import interactor.DeleteMessagesUseCase;
import interactor.RestoreConversations;
import interactor.RestoreMessages;
import interactor.SendMessageUseCase;
import interactor.SyncScheduler;
import javax.inject.Provider;
import mapper.MmsMapper;
import util.Preferences;

/**
 * Builds a new object from four providers on every get(). The index selects the type and what
 * each provider must yield.
 */
public final class ProviderGroup implements Factory {
   public final int index;
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;

   public ProviderGroup(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   @Override
   public final Object get() {
      Provider first = this.firstProvider;
      Provider second = this.secondProvider;
      Provider third = this.thirdProvider;
      Provider fourth = this.fourthProvider;
      // Providers are called in constructor argument order, not slot order. Index 1 calls the
      // fourth, third, first and second providers in that order. Indices 0 and 3 never call the
      // third provider.
      switch (this.index) {
         case 0:
            // The second provider here must yield a NotificationManager2, such as a
            // ProviderFactory.
            return new DeleteConversationsUseCase((SyncScheduler) fourth.get(), (NotificationManager2) second.get(), (ConversationRepository) first.get());
         case 1:
            return new DeleteMessagesUseCase((SyncScheduler) fourth.get(), (NotificationManager2) third.get(), (ConversationRepository) first.get(), (MessageRepository) second.get());
         case 2:
            return new RestoreConversations((ConversationRepository) first.get(), (MessageRepository) third.get(), (RecoveryMessageRepository) second.get(), (SyncScheduler) fourth.get());
         case 3:
            return new RestoreMessages((ConversationRepository) first.get(), (MessageRepository) second.get(), (SyncScheduler) fourth.get());
         case 4:
            return new SendMessageUseCase((ConversationRepository) second.get(), (MessageRepository) third.get(), (Preferences) first.get(), (SyncScheduler) fourth.get());
         default:
            // The default catches index 5, any index above 4 and any negative value, and builds an
            // MmsMapper. This is the only case where the second provider must yield a
            // MessageIdGenerator.
            return new MmsMapper((Context) first.get(), (MessageIdGenerator) second.get(), (PermissionCheckerImpl) third.get(), (Preferences) fourth.get());
      }
   }
}
