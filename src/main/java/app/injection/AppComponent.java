package app.injection;

import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;
import com.soltetix.chating.textmessenger.sms.repository.BackupRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepositoryImpl;

import app.data.DebugLogger;
import app.data.PermissionCheckerImpl;
import app.data.SubjectHolder;
import app.data.WidgetUpdater;
import app.navigation.RestoreBackupProvider;
import app.navigation.RestoreHandler;
import app.navigation.ServiceFactory;
import common.Colors;
import common.NotificationManager2;
import common.ProviderCombiner;
import common.ShortcutHelper;
import common.SortMessages;
import common.ThemeHelper;
import helpers.ContactsHelper;
import helpers.LazyProvider;
import interactor.ConversationActions;
import interactor.MarkBlockedUseCase;
import interactor.ProviderGroup;
import interactor.SyncScheduler;
import interactor.UnblockUseCase;
import mapper.ConversationMapper;
import mapper.ThreadMapper;
import phone.ContactLookup;
import phone.ContactMatcher;
import phone.NumberNormalizer;
import phone.PhoneNumberFormatter;
import util.PhoneNumberUtils;
import util.Preferences;

/**
 * No field is assigned in this class, so each one a getter reads must be set from outside before
 * that getter runs. An unset field makes the getter throw NullPointerException.
 */
public final class AppComponent implements AppComponent2 {
   public ServiceFactoryA subcomponentProvider1;
   public N7.a_2 scopedProvider1;
   public ServiceFactoryA subcomponentProvider2;
   public SwitchingProvider switchingProvider1;
   public ServiceFactoryA subcomponentProvider3;
   public N7.a_2 messageRepositoryProvider;
   public ServiceFactoryA subcomponentProvider4;
   public SwitchingProvider switchingProvider2;
   public ServiceFactoryA subcomponentProvider5;
   public N7.a_2 backupRepositoryProvider;
   public ServiceFactoryA subcomponentProvider6;
   public N7.a_2 colorsProvider;
   public ServiceFactoryA subcomponentProvider7;
   public N7.a_2 notificationManagerProvider;
   public ServiceFactoryA subcomponentProvider8;
   public SwitchingProvider switchingProvider3;
   public ServiceFactoryA subcomponentProvider9;
   public N7.a_2 scopedProvider2;
   public ServiceFactoryA subcomponentProvider10;
   public LazyProvider lazyProvider1;
   public ServiceFactoryA subcomponentProvider11;
   public LazyProvider lazyProvider2;
   public ServiceFactoryA subcomponentProvider12;
   public SwitchingProvider switchingProvider4;
   public ServiceFactoryA subcomponentProvider13;
   public LazyProvider lazyProvider3;
   public ServiceFactoryA subcomponentProvider14;
   public LazyProvider lazyProvider4;
   public ServiceFactoryA subcomponentProvider15;
   public N7.a_2 contactsHelperProvider;
   public ServiceFactoryA subcomponentProvider16;
   public N7.a_2 themeHelperProvider;
   public ServiceFactoryA subcomponentProvider17;
   public SwitchingProvider switchingProvider5;
   public ServiceFactoryA subcomponentProvider18;
   public SwitchingProvider switchingProvider6;
   public ServiceFactoryA subcomponentProvider19;
   public SwitchingProvider switchingProvider7;
   public ServiceFactoryB extraSubcomponentProvider1;
   public ProviderCombiner providerCombiner1;
   public ServiceFactoryB extraSubcomponentProvider2;
   public ProviderGroup providerGroup1;
   public ServiceFactoryB extraSubcomponentProvider3;
   public ServiceFactory serviceFactory;
   public ServiceFactoryB extraSubcomponentProvider4;
   public SwitchingProvider switchingProvider8;
   public ServiceFactoryB extraSubcomponentProvider5;
   public ProviderCombiner providerCombiner2;
   public ServiceFactoryB extraSubcomponentProvider6;
   public N7.a_2 scopedProvider3;
   public ServiceFactoryB extraSubcomponentProvider7;
   public SwitchingProvider switchingProvider9;
   public ApplicationModule applicationModule;
   public N7.a_2 scopedProvider4;
   public SwitchingProvider switchingProvider10;
   public N7.a_2 loggerProvider;
   public SwitchingProvider switchingProvider11;
   public SwitchingProvider switchingProvider12;
   public N7.a_2 contextProvider;
   public N7.a_2 scopedProvider5;
   public SwitchingProvider switchingProvider13;
   public N7.a_2 phoneNumberUtilsProvider;
   public N7.a_2 scopedProvider6;
   public SwitchingProvider switchingProvider14;
   public N7.a_2 scopedProvider7;
   public N7.a_2 scopedProvider8;
   public N7.a_2 scopedProvider9;
   public SwitchingProvider switchingProvider15;
   public N7.a_2 preferencesProvider;
   public LazyProvider lazyProvider5;
   public N7.a_2 subjectHolderProvider;
   public LazyProvider lazyProvider6;
   public ServiceFactoryA subcomponentProvider20;
   public SwitchingProvider switchingProvider16;
   public ServiceFactoryA subcomponentProvider21;
   public SwitchingProvider switchingProvider17;
   public ServiceFactoryB extraSubcomponentProvider8;
   public ProviderCombiner providerCombiner3;
   public ServiceFactoryB extraSubcomponentProvider9;
   public SwitchingProvider switchingProvider18;
   public ServiceFactoryB extraSubcomponentProvider10;
   public SwitchingProvider switchingProvider19;
   public ServiceFactoryB extraSubcomponentProvider11;
   public SwitchingProvider switchingProvider20;
   public ServiceFactoryB extraSubcomponentProvider12;
   public ProviderGroup providerGroup2;
   public ServiceFactoryB extraSubcomponentProvider13;
   public SwitchingProvider switchingProvider21;
   public ServiceFactoryB extraSubcomponentProvider14;
   public LazyProvider lazyProvider7;
   public ServiceFactoryA subcomponentProvider22;
   public SwitchingProvider switchingProvider22;
   public ServiceFactoryA subcomponentProvider23;
   public ProviderCombiner providerCombiner4;
   public ServiceFactoryA subcomponentProvider24;
   public SwitchingProvider switchingProvider23;
   public ServiceFactoryA subcomponentProvider25;
   public LazyProvider lazyProvider8;
   public ServiceFactoryA subcomponentProvider26;
   public SwitchingProvider switchingProvider24;
   public ServiceFactoryA subcomponentProvider27;
   public LazyProvider lazyProvider9;
   public ServiceFactoryA subcomponentProvider28;
   public SwitchingProvider switchingProvider25;
   public ServiceFactoryA subcomponentProvider29;
   public N7.a_2 syncRepositoryProvider;
   public ServiceFactoryA subcomponentProvider30;
   public SwitchingProvider switchingProvider26;

   /**
    * Returns whatever loggerProvider yields. Whether repeated calls share one DebugLogger depends
    * on that provider, not on this method.
    */
   public final DebugLogger getFileManager() {
      ApplicationModule module = this.applicationModule;
      DebugLogger manager = (DebugLogger)this.loggerProvider.get();
      // The result of getClass() is unused. The call only throws NullPointerException when
      // applicationModule is unset. The other getters repeat this check.
      module.getClass();
      z6.a_2.p(manager, "manager");
      return manager;
   }

   public final BackupRepositoryImpl getBackupRepository() {
      ApplicationModule module = this.applicationModule;
      BackupRepositoryImpl repository = (BackupRepositoryImpl)this.backupRepositoryProvider.get();
      module.getClass();
      z6.a_2.p(repository, "repository");
      return repository;
   }

   public final SubjectHolder getConversationManager() {
      ApplicationModule module = this.applicationModule;
      SubjectHolder manager = (SubjectHolder)this.subjectHolderProvider.get();
      module.getClass();
      z6.a_2.p(manager, "manager");
      return manager;
   }

   public final ContactsHelper getPermissionManager() {
      ApplicationModule module = this.applicationModule;
      ContactsHelper manager = (ContactsHelper)this.contactsHelperProvider.get();
      module.getClass();
      z6.a_2.p(manager, "manager");
      return manager;
   }

   /**
    * Builds a new dialog on every call. getConversationRepository runs three times here, so the
    * dialog, MarkBlockedUseCase and UnblockUseCase each hold a separate repository.
    * ConversationActions adds one more through getContactUseCase.
    */
   public final BlockingDialog getBlockingDialog() {
      return new BlockingDialog(
         this.getPermissionManager(),
         (Context)this.contextProvider.get(),
         this.getConversationRepository(),
         (Preferences)this.preferencesProvider.get(),
         new MarkBlockedUseCase(this.getConversationRepository(), this.getConversationUseCase()),
         new UnblockUseCase(this.getConversationRepository())
      );
   }

   /**
    * Each call assembles a fresh repository with its own lookup chain and mappers. Nothing built
    * here is reused across calls.
    */
   public final ConversationRepositoryImpl getConversationRepository() {
      ApplicationModule module = this.applicationModule;
      Context context = (Context)this.contextProvider.get();
      PhoneNumberUtils phoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      // Order follows the constructors: formatter, then normalizer, then matcher, then lookup,
      // each taking the object before it.
      PhoneNumberFormatter formatter = new PhoneNumberFormatter(phoneNumberUtils);
      NumberNormalizer normalizer = new NumberNormalizer(formatter);
      // Two separate PhoneNumberFormatter objects are made. One is wrapped by NumberNormalizer and
      // this one goes straight to ContactMatcher. phoneNumberUtilsProvider is read three times in
      // this method.
      PhoneNumberUtils matcherPhoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      PhoneNumberFormatter matcherFormatter = new PhoneNumberFormatter(matcherPhoneNumberUtils);
      ContactMatcher matcher = new ContactMatcher(normalizer, matcherFormatter);
      ContactLookup lookup = new ContactLookup(matcher);
      ApplicationModule conversationMapperModule = this.applicationModule;
      // Each mapper gets its own PermissionCheckerImpl, because getPreferencesManager constructs a
      // new one per call.
      ConversationMapper conversationMapper = new ConversationMapper((Context)this.contextProvider.get(), this.getPreferencesManager());
      conversationMapperModule.getClass();
      ApplicationModule threadMapperModule = this.applicationModule;
      ThreadMapper threadMapper = new ThreadMapper((Context)this.contextProvider.get(), this.getPreferencesManager());
      threadMapperModule.getClass();
      PhoneNumberUtils repositoryPhoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      ConversationRepositoryImpl repository = new ConversationRepositoryImpl(context, lookup, conversationMapper, threadMapper, repositoryPhoneNumberUtils);
      // Every module check in this method runs after the objects are built. So an unset module
      // throws only once all of that construction is done.
      module.getClass();
      return repository;
   }

   /**
    * New ConversationActions per call. Its SyncScheduler argument in turn builds another
    * ConversationRepositoryImpl.
    */
   public final ConversationActions getConversationUseCase() {
      return new ConversationActions(this.getMessageRepository(), this.getSettingsManager(), this.getContactUseCase());
   }

   public final MessageRepositoryImpl getMessageRepository() {
      ApplicationModule module = this.applicationModule;
      MessageRepositoryImpl repository = (MessageRepositoryImpl)this.messageRepositoryProvider.get();
      module.getClass();
      z6.a_2.p(repository, "repository");
      return repository;
   }

   /**
    * Passed to ConversationActions as its second argument. The getter name differs from the
    * NotificationManager2 type it returns.
    */
   public final NotificationManager2 getSettingsManager() {
      ApplicationModule module = this.applicationModule;
      NotificationManager2 manager = (NotificationManager2)this.notificationManagerProvider.get();
      module.getClass();
      z6.a_2.p(manager, "manager");
      return manager;
   }

   /**
    * Unlike the provider-backed getters, this constructs a new PermissionCheckerImpl every call
    * and does not pass it to z6.a_2.p.
    */
   public final PermissionCheckerImpl getPreferencesManager() {
      PermissionCheckerImpl manager = new PermissionCheckerImpl((Context)this.contextProvider.get());
      ApplicationModule module = this.applicationModule;
      module.getClass();
      return manager;
   }

   public final SyncRepositoryImpl getSyncRepository() {
      ApplicationModule module = this.applicationModule;
      SyncRepositoryImpl repository = (SyncRepositoryImpl)this.syncRepositoryProvider.get();
      module.getClass();
      z6.a_2.p(repository, "repository");
      return repository;
   }

   /**
    * Reads contextProvider twice, once for RestoreHandler and once for the RestoreBackupProvider
    * it wraps. Both objects are new per call.
    */
   public final RestoreHandler getNotificationManager() {
      return new RestoreHandler((Context)this.contextProvider.get(), new RestoreBackupProvider((Context)this.contextProvider.get(), (Colors)this.colorsProvider.get()));
   }

   /**
    * New SortMessages per call, built over whatever the preferences, colors and theme providers
    * return at that moment.
    */
   public final SortMessages getAttachmentManager() {
      return new SortMessages((Preferences)this.preferencesProvider.get(), (Colors)this.colorsProvider.get(), (ThemeHelper)this.themeHelperProvider.get());
   }

   /**
    * ShortcutHelper needs a conversation repository, so every call also builds a fresh
    * ConversationRepositoryImpl along with a new WidgetUpdater.
    */
   public final SyncScheduler getContactUseCase() {
      ApplicationModule shortcutModule = this.applicationModule;
      Context context = (Context)this.contextProvider.get();
      ConversationRepositoryImpl conversationRepository = this.getConversationRepository();
      ShortcutHelper shortcutHelper = new ShortcutHelper(context, conversationRepository, this.getMessageRepository());
      shortcutModule.getClass();
      ApplicationModule widgetModule = this.applicationModule;
      WidgetUpdater widgetUpdater = new WidgetUpdater((Context)this.contextProvider.get());
      widgetModule.getClass();
      return new SyncScheduler(shortcutHelper, widgetUpdater);
   }
}
