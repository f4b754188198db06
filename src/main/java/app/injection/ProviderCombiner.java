/*
 * Builds a fresh object from two providers on every get(). The index is fixed at construction and
 * picks the constructor. Java evaluates arguments left to right, so the first provider is called
 * before the second, and each is called at most once per get(). Results from LazyProvider feed in
 * here. Index 3's NumberNormalizer and PhoneNumberFormatter come from LazyProvider indices 7 and
 * 10. LazyProvider index 9 in turn builds a ContactLookup from index 3's ContactMatcher.
 */
package app.injection;

import android.content.Context;

import app.data.DebugLogger;
import app.data.PermissionCheckerImpl;
import app.data.PermissionManager;
import app.data.WidgetRefresher;
import blocking.BlockingManager;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository;
import common.Colors;
import common.DateFormatter;
import formatter.MessageFormatter;
import common.ShortcutHelper;
import compat.SubscriptionManager;
import dagger.internal.Factory;
import helpers.ContactsHelper;
import interactor.AddScheduledMessage;
import interactor.CancelDelayedMessage;
import interactor.ConversationActions;
import interactor.MarkArchivedUseCase;
import interactor.MarkPrivateUseCase;
import interactor.MarkUnreadUseCase;
import interactor.SyncMessagesUseCase;
import interactor.SyncScheduler;
import interactor.UpdateScheduledAlarmsUseCase;
import javax.inject.Provider;
import mapper.ConversationMapper;
import mapper.MessageMapper;
import mapper.RatingManagerImpl;
import mapper.ThreadMapper;
import phone.ContactMatcher;
import phone.NumberNormalizer;
import phone.PhoneNumberFormatter;
import util.Preferences;

/**
 * Builds a new object from two providers on every get(). The index selects the type and what
 * each provider must yield.
 */
public final class ProviderCombiner implements Factory {
   public final int index;
   /**
    * Under index 0 this provider is never called.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;

   public ProviderCombiner(Provider firstProvider, Provider secondProvider, int index) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      // Both providers are read into locals once; which of them gets called depends on the case
      // taken.
      Provider first = this.firstProvider;
      Provider second = this.secondProvider;
      switch (this.index) {
         case 0:
            // Colors takes only Preferences, read from the second provider, so the first may be
            // wired to anything.
            return new Colors((Preferences) second.get());
         case 1:
            return new MessageFormatter((Context) first.get(), (DateFormatter) second.get());
         case 2:
            return new SubscriptionManager((Context) first.get(), (PermissionManager) second.get());
         case 3:
            return new ContactMatcher((NumberNormalizer) first.get(), (PhoneNumberFormatter) second.get());
         case 4:
            return new AddScheduledMessage((ScheduledMessageRepository) first.get(), (UpdateScheduledAlarmsUseCase) second.get());
         case 5:
            return new CancelDelayedMessage((ConversationRepository) first.get(), (MessageRepository) second.get());
         case 6:
            return new MarkArchivedUseCase((ConversationRepository) first.get(), (ConversationActions) second.get());
         case 7:
            return new MarkPrivateUseCase((ConversationRepository) first.get(), (ConversationActions) second.get());
         case 8:
            return new MarkUnreadUseCase((MessageRepository) first.get(), (SyncScheduler) second.get());
         case 9:
            return new SyncMessagesUseCase((SyncRepository) first.get(), (SyncScheduler) second.get());
         case 10:
            // Indices 8 and 9 take a SyncScheduler as their second argument, and this case builds
            // one. So one combiner at index 10 can be the second provider of another at index 8 or
            // 9.
            return new SyncScheduler((ShortcutHelper) first.get(), (WidgetRefresher) second.get());
         case 11:
            // Indices 11, 12 and 13 all take a Context first and a PermissionCheckerImpl second.
            // The same pair of providers can therefore serve all three, and only the index changes
            // the mapper built.
            return new MessageMapper((Context) first.get(), (PermissionCheckerImpl) second.get());
         case 12:
            return new ConversationMapper((Context) first.get(), (PermissionCheckerImpl) second.get());
         case 13:
            return new ThreadMapper((Context) first.get(), (PermissionCheckerImpl) second.get());
         case 14:
            return new RatingManagerImpl((RxSharedPreferences) first.get(), (DebugLogger) second.get());
         // The default catches index 15, any index above 14 and any negative value, and always
         // builds a ContactsHelper from Preferences and BlockingManager.
         default:
            return new ContactsHelper((Preferences) first.get(), (BlockingManager) second.get());
      }
   }
}
