/*
 * Wraps a single upstream provider and turns it into one checked binding chosen by id. get() pulls
 * a value from the wrapped provider, casts it to the type for that id, rejects null and returns
 * it. Most ids pass the value through unchanged. Ids 8, 23 and 25 derive a new value instead: a
 * ContentResolver, an RxSharedPreferences wrapper, or the default SharedPreferences. An instance
 * with id 25 can serve as the source of one with id 23, turning a Context into reactive
 * preferences. Nothing is cached, so every get() reads the source again.
 */
package app.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltetix.chating.textmessenger.sms.repository.BlockingRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ContactRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepositoryImpl;

import app.data.BookmarkMessageRepositoryImpl;
import app.data.CachedIdHolder;
import app.data.ContextHolder;
import app.data.DebugLogger;
import app.data.MessageIdGenerator;
import app.data.PermissionCheckerImpl;
import app.data.RecoveryMessageRepositoryImpl;
import app.data.SubjectHolder;
import app.data.WidgetUpdater;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import common.NotificationManager2;
import common.ShortcutHelper;
import listener.ContactAddedListener;
import mapper.AttachmentMapper;
import mapper.ContactMapper;
import mapper.ConversationMapper;
import mapper.MessageMapper;
import mapper.MmsMapper;
import mapper.RatingManagerImpl;
import mapper.RecipientMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import mapper.ThreadMapper;

/**
 * Raw Factory: callers receive Object and must cast it to the type belonging to the chosen id.
 */
public final class SwitchingProvider implements Factory {
   /**
    * Only dereferenced, never read for data; a null module makes every get() throw
    * NullPointerException.
    */
   public final ApplicationModule applicationModule;
   /**
    * Fixed at construction; 0 to 27 are matched, and any other value falls to the WidgetUpdater
    * case.
    */
   public final int id;
   /**
    * The upstream binding. Its value type must match the cast for id, or get() throws
    * ClassCastException.
    */
   public final Provider provider;

   /**
    * Performs no checks, so a null module or provider is accepted here and fails only at get().
    */
   public SwitchingProvider(ApplicationModule applicationModule, Provider provider, int id) {
      this.id = id;
      this.applicationModule = applicationModule;
      this.provider = provider;
   }

   // Returns the binding chosen by id, taken from the wrapped provider and checked for null.
   @Override
   public final Object get() {
      int id = this.id;
      ApplicationModule module = this.applicationModule;
      Provider source = this.provider;
      // Each case repeats cast, module dereference and null check in that order. A new id needs
      // its own case placed before default, since default casts to WidgetUpdater.
      switch (id) {
         case 0:
            // The cast runs before the null check. A wrong type fails with ClassCastException,
            // while null passes the cast and is caught by the check two lines later.
            CachedIdHolder cachedIdHolder = (CachedIdHolder)source.get();
            // getClass() on a null module throws NullPointerException before the value itself is
            // checked.
            module.getClass();
            // The string is the name reported when the value is null. Cases reuse "manager",
            // "repository", "mapper", "listener", "context" or "preferences" by the kind of
            // object.
            Intrinsics.checkNotNullParameter(cachedIdHolder, "manager");
            return cachedIdHolder;
         case 1:
            ContextHolder contextHolder = (ContextHolder)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(contextHolder, "manager");
            return contextHolder;
         case 2:
            DebugLogger debugLogger = (DebugLogger)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(debugLogger, "manager");
            return debugLogger;
         case 3:
            SubjectHolder subjectHolder = (SubjectHolder)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(subjectHolder, "manager");
            return subjectHolder;
         case 4:
            BlockingRepositoryImpl blockingRepository = (BlockingRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(blockingRepository, "repository");
            return blockingRepository;
         case 5:
            BookmarkMessageRepositoryImpl bookmarkRepository = (BookmarkMessageRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(bookmarkRepository, "repository");
            return bookmarkRepository;
         case 6:
            ContactAddedListener contactAddedListener = (ContactAddedListener)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(contactAddedListener, "listener");
            return contactAddedListener;
         case 7:
            ContactRepositoryImpl contactRepository = (ContactRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(contactRepository, "repository");
            return contactRepository;
         case 8:
            Context context = (Context)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            // Context comes from the source, and the resolver is derived from it on every call.
            ContentResolver contentResolver = context.getContentResolver();
            // checkNotNullExpressionValue guards the platform call's return value, which Kotlin
            // cannot prove non-null, and throws with the given expression text if it is null.
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            return contentResolver;
         case 9:
            ConversationRepositoryImpl conversationRepository = (ConversationRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(conversationRepository, "repository");
            return conversationRepository;
         case 10:
            MessageMapper messageMapper = (MessageMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(messageMapper, "mapper");
            return messageMapper;
         case 11:
            AttachmentMapper attachmentMapper = (AttachmentMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(attachmentMapper, "mapper");
            return attachmentMapper;
         case 12:
            ContactMapper contactMapper = (ContactMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(contactMapper, "mapper");
            return contactMapper;
         case 13:
            ConversationMapper conversationMapper = (ConversationMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(conversationMapper, "mapper");
            return conversationMapper;
         case 14:
            MmsMapper mmsMapper = (MmsMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(mmsMapper, "mapper");
            return mmsMapper;
         case 15:
            RecipientMapper recipientMapper = (RecipientMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(recipientMapper, "mapper");
            return recipientMapper;
         case 16:
            ThreadMapper threadMapper = (ThreadMapper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(threadMapper, "mapper");
            return threadMapper;
         case 17:
            MessageIdGenerator messageIdGenerator = (MessageIdGenerator)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(messageIdGenerator, "manager");
            return messageIdGenerator;
         case 18:
            MessageRepositoryImpl messageRepository = (MessageRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(messageRepository, "repository");
            return messageRepository;
         case 19:
            NotificationManager2 notificationManager = (NotificationManager2)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(notificationManager, "manager");
            return notificationManager;
         case 20:
            PermissionCheckerImpl permissionChecker = (PermissionCheckerImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(permissionChecker, "manager");
            return permissionChecker;
         case 21:
            RatingManagerImpl ratingManager = (RatingManagerImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(ratingManager, "manager");
            return ratingManager;
         case 22:
            RecoveryMessageRepositoryImpl recoveryRepository = (RecoveryMessageRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(recoveryRepository, "repository");
            return recoveryRepository;
         case 23:
            // Id 23 expects SharedPreferences from source and wraps them in a new
            // RxSharedPreferences on each get(), so two callers never receive the same wrapper.
            SharedPreferences preferences = (SharedPreferences)source.get();
            module.getClass();
            // A null preferences object throws here, before RxSharedPreferences sees it.
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            return RxSharedPreferences.create(preferences);
         case 24:
            ScheduledMessageRepositoryImpl scheduledRepository = (ScheduledMessageRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(scheduledRepository, "repository");
            return scheduledRepository;
         case 25:
            Context preferencesContext = (Context)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(preferencesContext, "context");
            // Opens the default preferences file for the given context; Android keeps one
            // SharedPreferences object per file name, so repeated calls return the same instance.
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(preferencesContext);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
            return defaultPreferences;
         case 26:
            ShortcutHelper shortcutHelper = (ShortcutHelper)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(shortcutHelper, "manager");
            return shortcutHelper;
         case 27:
            SyncRepositoryImpl syncRepository = (SyncRepositoryImpl)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(syncRepository, "repository");
            return syncRepository;
         // Any id above 27, or a negative one, is treated as WidgetUpdater, so a source of another
         // type fails at this cast with ClassCastException.
         default:
            WidgetUpdater widgetUpdater = (WidgetUpdater)source.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(widgetUpdater, "manager");
            return widgetUpdater;
      }
   }
}
