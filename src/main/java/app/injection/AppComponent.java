/*
 * Holds the application's object graph in public provider and injector-factory fields. Its getters
 * either unwrap one provider or build new objects on every call. Provider-backed getters read and
 * cast their Provider, dereference applicationModule so an unset module throws
 * NullPointerException, and reject a null value through Intrinsics. Composite getters call one
 * another, so one request such as the blocking dialog rebuilds repositories, use cases and
 * phone-number helpers from scratch, and nothing assembled here is cached. The two builder methods
 * hand this component to subcomponent builders.
 */
package app.injection;

import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoComponent;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerComponent;
import com.soltetix.chating.textmessenger.sms.repository.BackupRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepositoryImpl;

import app.data.DebugLogger;
import app.data.PermissionCheckerImpl;
import app.data.SubjectHolder;
import app.data.WidgetUpdater;
import app.navigation.ColorPickerAdapter;
import app.navigation.ColorPickerDialog;
import common.Colors;
import common.NotificationManager2;
import common.ShortcutHelper;
import common.FontProvider;
import common.SortMessages;
import helpers.ContactsHelper;
import interactor.ConversationActions;
import interactor.MarkBlockedUseCase;
import interactor.SyncScheduler;
import interactor.UnblockUseCase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import mapper.ConversationMapper;
import mapper.ThreadMapper;
import phone.ContactLookup;
import phone.ContactMatcher;
import phone.NumberNormalizer;
import phone.PhoneNumberFormatter;
import util.PhoneNumberUtils;
import util.Preferences;

/**
 * The application graph. ViewAndRopeHelper.buildComponent() assigns every field once, at start;
 * the getters then read them.
 */
public final class AppComponent implements AppComponent2 {
   /**
    * Injector-factory providers, one per injectable type; whether a field is a ServiceFactoryA or
    * a ServiceFactoryB decides which id table resolves its id.
    */
   public ServiceFactoryA mainActivity;
   public ServiceFactoryA searchActivity;
   public ServiceFactoryA conversationActivity;
   public ServiceFactoryB backupActivity;
   public ServiceFactoryB composeActivity;
   public ServiceFactoryA composeRecoveryActivity;
   public ServiceFactoryA composeBookmarkActivity;
   public ServiceFactoryA contactsActivity;
   public ServiceFactoryB conversationInfoActivity;
   public ServiceFactoryB galleryActivity;
   public ServiceFactoryB notificationPrefsActivity;
   public ServiceFactoryB qkReplyActivity;
   public ServiceFactoryA scheduledActivity;
   public ServiceFactoryA bookmarkActivity;
   public ServiceFactoryA recoveryActivity;
   public ServiceFactoryA privateChatActivity;
   public ServiceFactoryA settingsActivity;
   public ServiceFactoryA blockingActivity;
   public ServiceFactoryA customizeActivity;
   public ServiceFactoryA privateChatSettingActivity;
   public ServiceFactoryB securityQuestionActivity;
   public ServiceFactoryA blockThreadReceiver;
   public ServiceFactoryA bootReceiver;
   public ServiceFactoryA defaultSmsChangedReceiver;
   public ServiceFactoryA deleteMessagesReceiver;
   public ServiceFactoryA markArchivedReceiver;
   public ServiceFactoryA markReadReceiver;
   public ServiceFactoryA markSeenReceiver;
   public ServiceFactoryA mmsReceivedReceiver;
   public ServiceFactoryA mmsReceiver;
   public ServiceFactoryA mmsSentReceiver;
   public ServiceFactoryA mmsUpdatedReceiver;
   public ServiceFactoryA nightModeReceiver;
   public ServiceFactoryA remoteMessagingReceiver;
   public ServiceFactoryA sendScheduledMessageReceiver;
   public ServiceFactoryA smsDeliveredReceiver;
   public ServiceFactoryA smsProviderChangedReceiver;
   public ServiceFactoryB smsReceiver;
   public ServiceFactoryB smsSentReceiver;
   public ServiceFactoryB widgetProvider;
   public ServiceFactoryB sendSmsReceiver;
   public ServiceFactoryB autoDeleteServiceFactory;
   public ServiceFactoryB headlessSmsServiceFactory;
   public ServiceFactoryB restoreBackupServiceFactory;
   /**
    * Most getters dereference this only to fail fast; while it is null, they throw
    * NullPointerException before returning anything.
    */
   public ApplicationModule applicationModule;
   /**
    * Raw Provider fields: the getter that reads one casts its get() result, so a provider of the
    * wrong type fails with ClassCastException in that getter rather than at assignment.
    */
   public Provider loggerProvider;
   public Provider contextProvider;
   public Provider phoneNumberUtilsProvider;
   public Provider rxPreferencesProvider;
   public Provider preferencesProvider;
   public Provider subjectHolderProvider;
   public Provider billingManagerProvider;
   public Provider nightModeManagerProvider;
   public Provider dateFormatterProvider;
   public Provider fontProvider;
   public Provider permissionManagerProvider;
   public Provider topDependencyProvider;
   public Provider conversationRepositoryProvider;
   public Provider syncRepositoryProvider;
   public Provider composeStateProvider;
   public Provider messageRepositoryProvider;
   public Provider backupRepositoryProvider;
   public Provider contactRepositoryProvider;
   public Provider blockingRepositoryProvider;
   public Provider scheduledMessageRepoProvider;
   public Provider bookmarkMessageRepositoryProvider;
   public Provider recoveryRepositoryProvider;
   public Provider colorsProvider;
   public Provider notificationManagerProvider;
   public Provider navigatorProvider;
   public Provider contactsHelperProvider;
   public Provider contactAddedListenerProvider;
   public Provider shortcutManagerProvider;
   public Provider updateBadgeProvider;
   public Provider deleteConversationsProvider;
   public Provider markReadProvider;
   public Provider ratingManagerProvider;
   public Provider syncMessagesProvider;

   /**
    * Fetches and casts from loggerProvider, dereferences the module, then throws if the value is
    * null; the other provider-backed getters repeat these steps in the same order.
    */
   public final DebugLogger getFileManager() {
      ApplicationModule module = this.applicationModule;
      DebugLogger manager = (DebugLogger)this.loggerProvider.get();
      module.getClass();
      // The label is the parameter name Kotlin reports when the provider returned null.
      Intrinsics.checkNotNullParameter(manager, "manager");
      return manager;
   }

   public final BackupRepositoryImpl getBackupRepository() {
      ApplicationModule module = this.applicationModule;
      BackupRepositoryImpl repository = (BackupRepositoryImpl)this.backupRepositoryProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return repository;
   }

   public final SubjectHolder getConversationManager() {
      ApplicationModule module = this.applicationModule;
      SubjectHolder manager = (SubjectHolder)this.subjectHolderProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(manager, "manager");
      return manager;
   }

   /**
    * Returns the ContactsHelper from contactsHelperProvider; getBlockingDialog passes it as its
    * first argument.
    */
   public final ContactsHelper getPermissionManager() {
      ApplicationModule module = this.applicationModule;
      ContactsHelper manager = (ContactsHelper)this.contactsHelperProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(manager, "manager");
      return manager;
   }

   /**
    * Java evaluates these arguments left to right. getConversationRepository runs four times: once
    * directly, once inside MarkBlockedUseCase, once through getConversationUseCase and
    * getContactUseCase, and once inside UnblockUseCase. So the dialog and its use cases hold four
    * distinct ConversationRepositoryImpl objects, each with its own formatters and mappers.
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
    * Builds a new repository with its whole dependency chain on every call.
    * phoneNumberUtilsProvider is read three times, and contextProvider five times once the two
    * getPreferencesManager calls are counted.
    */
   public final ConversationRepositoryImpl getConversationRepository() {
      ApplicationModule module = this.applicationModule;
      Context context = (Context)this.contextProvider.get();
      PhoneNumberUtils phoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      // Number chain: the formatter wraps PhoneNumberUtils and the normalizer wraps that
      // formatter. The matcher pairs the normalizer with a second formatter over a separately
      // fetched PhoneNumberUtils, and ContactLookup takes the matcher.
      PhoneNumberFormatter formatter = new PhoneNumberFormatter(phoneNumberUtils);
      NumberNormalizer normalizer = new NumberNormalizer(formatter);
      PhoneNumberUtils matcherPhoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      PhoneNumberFormatter matcherFormatter = new PhoneNumberFormatter(matcherPhoneNumberUtils);
      ContactMatcher matcher = new ContactMatcher(normalizer, matcherFormatter);
      ContactLookup lookup = new ContactLookup(matcher);
      ApplicationModule conversationMapperModule = this.applicationModule;
      // Each mapper receives its own PermissionCheckerImpl, because getPreferencesManager
      // constructs a new one per call.
      ConversationMapper conversationMapper = new ConversationMapper((Context)this.contextProvider.get(), this.getPreferencesManager());
      conversationMapperModule.getClass();
      ApplicationModule threadMapperModule = this.applicationModule;
      ThreadMapper threadMapper = new ThreadMapper((Context)this.contextProvider.get(), this.getPreferencesManager());
      threadMapperModule.getClass();
      PhoneNumberUtils repositoryPhoneNumberUtils = (PhoneNumberUtils)this.phoneNumberUtilsProvider.get();
      ConversationRepositoryImpl repository = new ConversationRepositoryImpl(context, lookup, conversationMapper, threadMapper, repositoryPhoneNumberUtils);
      // Unlike the provider-backed getters, the result is not null-checked, since a constructor
      // cannot yield null.
      module.getClass();
      return repository;
   }

   /**
    * New per call; the getContactUseCase argument builds yet another ConversationRepositoryImpl
    * for this instance.
    */
   public final ConversationActions getConversationUseCase() {
      return new ConversationActions(this.getMessageRepository(), this.getSettingsManager(), this.getContactUseCase());
   }

   /**
    * Provider-backed like getFileManager: the value comes from messageRepositoryProvider and is
    * null-checked before it is returned.
    */
   public final MessageRepositoryImpl getMessageRepository() {
      ApplicationModule module = this.applicationModule;
      MessageRepositoryImpl repository = (MessageRepositoryImpl)this.messageRepositoryProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return repository;
   }

   /**
    * Returns the NotificationManager2 from notificationManagerProvider, checked for null in the
    * same way.
    */
   public final NotificationManager2 getSettingsManager() {
      ApplicationModule module = this.applicationModule;
      NotificationManager2 manager = (NotificationManager2)this.notificationManagerProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(manager, "manager");
      return manager;
   }

   /**
    * Unlike the provider-backed getters, this constructs a new PermissionCheckerImpl every call
    * and does not check it for null.
    */
   public final PermissionCheckerImpl getPreferencesManager() {
      PermissionCheckerImpl manager = new PermissionCheckerImpl((Context)this.contextProvider.get());
      ApplicationModule module = this.applicationModule;
      module.getClass();
      return manager;
   }

   /**
    * Returns the SyncRepositoryImpl from syncRepositoryProvider after the module dereference and
    * null check.
    */
   public final SyncRepositoryImpl getSyncRepository() {
      ApplicationModule module = this.applicationModule;
      SyncRepositoryImpl repository = (SyncRepositoryImpl)this.syncRepositoryProvider.get();
      module.getClass();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return repository;
   }

   /**
    * Reads contextProvider twice, once for the dialog and once for the adapter it wraps. Both
    * objects are new per call.
    */
   public final ColorPickerDialog getNotificationManager() {
      return new ColorPickerDialog((Context)this.contextProvider.get(), new ColorPickerAdapter((Context)this.contextProvider.get(), (Colors)this.colorsProvider.get()));
   }

   /**
    * New SortMessages per call, built over whatever the preferences, colors and font providers
    * return at that moment.
    */
   public final SortMessages getAttachmentManager() {
      return new SortMessages((Preferences)this.preferencesProvider.get(), (Colors)this.colorsProvider.get(), (FontProvider)this.fontProvider.get());
   }

   /**
    * Builds a ShortcutHelper over a fresh ConversationRepositoryImpl and a WidgetUpdater over the
    * context, then joins both in a new SyncScheduler. Each module dereference runs after its
    * helper is constructed, so a null module throws only once that work is done.
    */
   public final SyncScheduler getContactUseCase() {
      ApplicationModule shortcutModule = this.applicationModule;
      Context context = (Context)this.contextProvider.get();
      ConversationRepositoryImpl conversationRepository = this.getConversationRepository();
      ShortcutHelper shortcutHelper = new ShortcutHelper(context, conversationRepository);
      shortcutModule.getClass();
      ApplicationModule widgetModule = this.applicationModule;
      WidgetUpdater widgetUpdater = new WidgetUpdater((Context)this.contextProvider.get());
      widgetModule.getClass();
      return new SyncScheduler(shortcutHelper, widgetUpdater);
   }

   /**
    * The builder a ConversationInfoController injects itself through, given its module.
    */
   public final ConversationInfoComponent.Builder conversationInfoBuilder() {
      // A new builder each call, given this component.
      return new ConversationInfoSubcomponentBuilder(this);
   }

   /**
    * The builder a ThemePickerController injects itself through, given its module.
    */
   public final ThemePickerComponent.Builder themePickerBuilder() {
      // A new builder each call, given this component.
      return new ThemePickerComponentBuilder(this);
   }
}
