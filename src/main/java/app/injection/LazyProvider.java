/*
 * Builds a fresh object on every get() from the single wrapped provider. The index is fixed at
 * construction and picks the constructor. Nothing is cached, so each get() calls provider.get()
 * once and returns a new instance. The cast is checked only when get() runs, so a provider that
 * yields the wrong type throws ClassCastException then, not at construction. Several cases chain
 * through one another. For example, a Context provider under the default case gives
 * PhoneNumberUtils. That object fed to index 10 gives a PhoneNumberFormatter, which fed to index 7
 * gives a NumberNormalizer.
 */
package app.injection;

import android.content.Context;

import app.data.ContextHolder;
import app.data.PermissionCheckerImpl;
import app.data.WidgetUpdater;
import blocking.BlockingManager;
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository;
import com.soltetix.chating.textmessenger.sms.repository.ContactRepository;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository;
import common.DateFormatter;
import common.FontProvider;
import dagger.internal.Factory;
import interactor.MarkAllSeenUseCase;
import interactor.MarkUnPrivateUseCase;
import interactor.MarkUnarchivedUseCase;
import interactor.RetrySending;
import interactor.SaveImage;
import interactor.SearchContacts;
import interactor.SetDefaultPhoneNumber;
import interactor.SyncContactsUseCase;
import javax.inject.Provider;
import listener.ContactAddedListener;
import mapper.AttachmentMapper;
import mapper.ContactMapper;
import mapper.RecipientMapper;
import phone.ContactLookup;
import phone.ContactMatcher;
import phone.NumberNormalizer;
import phone.PhoneNumberFormatter;
import util.PhoneNumberUtils;

/**
 * Builds a new object from one provider on every get(). The index selects the type and what the
 * provider must yield.
 */
public final class LazyProvider implements Factory {
   /**
    * The same provider wrapped with two different indices yields two different types, so the index
    * must agree with what the provider yields.
    */
   public final int index;
   /**
    * The provider is a raw type, so the compiler checks none of the casts below.
    */
   public final Provider provider;

   public LazyProvider(Provider provider, int index) {
      this.index = index;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Provider provider = this.provider;
      switch (this.index) {
         case 3:
            return new BlockingManager((BlockingRepository) provider.get());
         case 4:
            return new DateFormatter((Context) provider.get());
         case 6:
            return new FontProvider((Context) provider.get());
         case 7:
            return new NumberNormalizer((PhoneNumberFormatter) provider.get());
         case 8:
            return new SearchContacts((ContactRepository) provider.get());
         case 9:
            return new ContactLookup((ContactMatcher) provider.get());
         // This case consumes what the default case builds from a Context, and its own result is
         // what index 7 expects.
         case 10:
            return new PhoneNumberFormatter((PhoneNumberUtils) provider.get());
         case 11:
            return new MarkAllSeenUseCase((ConversationRepository) provider.get());
         case 12:
            return new MarkUnPrivateUseCase((ConversationRepository) provider.get());
         case 13:
            return new MarkUnarchivedUseCase((ConversationRepository) provider.get());
         case 14:
            return new RetrySending((MessageRepository) provider.get());
         case 15:
            return new SaveImage((MessageRepository) provider.get());
         case 16:
            return new SetDefaultPhoneNumber((ContactRepository) provider.get());
         case 17:
            return new SyncContactsUseCase((SyncRepository) provider.get());
         case 18:
            return new ContactAddedListener((Context) provider.get());
         case 19:
            return new ContextHolder((Context) provider.get());
         case 20:
            return new PermissionCheckerImpl((Context) provider.get());
         // This object is what ProviderCombiner indices 11 to 13 and ProviderGroup's default case
         // expect as their PermissionCheckerImpl argument.
         case 21:
            return new WidgetUpdater((Context) provider.get());
         case 22:
            return new AttachmentMapper((Context) provider.get());
         case 23:
            return new ContactMapper((Context) provider.get());
         case 24:
            return new RecipientMapper((Context) provider.get());
         // The default catches every unlisted index: 0, 1, 2, 5, anything above 24 and any
         // negative value. Such an index silently builds a PhoneNumberUtils, and a mismatch shows
         // up only where the result is used.
         default:
            return new PhoneNumberUtils((Context) provider.get());
      }
   }
}
