/*
 * Fills the dependency fields of the app's activities, broadcast receivers, services and widget
 * provider from one AppComponent, with a single class serving all of them. A constructor fixes
 * caseId once, mostly through a tag-typed overload. inject then switches on that number, casts the
 * given object to one concrete type and assigns its members. Shared collaborators come from the
 * component's getters and provider fields, while use-case objects such as SendMessageUseCase are
 * built anew on every inject call. The caller must pass an instance of the type that matches
 * caseId, because each branch casts without checking first.
 */
package app.injection;

import android.content.Context;

import app.data.ContextHolder;
import app.rx.BaseActivity;
import common.Colors;
import common.NotificationManager2;
import compat.SubscriptionManager;
import dagger.android.AndroidInjector;
import interactor.AutoDeleteUseCase;
import interactor.DeleteMessagesUseCase;
import interactor.MarkArchivedUseCase;
import interactor.MarkBlockedUseCase;
import interactor.MarkDeliveredUseCase;
import interactor.MarkDeliveryFailedUseCase;
import interactor.MarkFailedUseCase;
import interactor.MarkSeenUseCase;
import interactor.MarkSentUseCase;
import interactor.ReceiveMmsUseCase;
import interactor.ReceiveSmsUseCase;
import interactor.RetrySending;
import interactor.ScheduledMessageAlarms;
import interactor.SendMessageUseCase;
import interactor.SyncMessageUseCase;
import interactor.SyncMessagesUseCase;
import interactor.SyncScheduler;
import interactor.UpdateScheduledAlarmsUseCase;
import settings.NightModeManager;
import util.PhoneNumberUtils;
import util.Preferences;
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity;
import com.soltetix.chating.textmessenger.sms.feature.backup.RestoreBackupService;
import com.soltetix.chating.textmessenger.sms.feature.backup.RestoreBackupService_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoActivity;
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatSettingActivity;
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity;
import com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider;
import com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.BlockThreadReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.BlockThreadReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.BootReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.BootReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.DefaultSmsChangedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.DefaultSmsChangedReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.DeleteMessagesReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.DeleteMessagesReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MarkArchivedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkArchivedReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MarkReadReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkReadReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MarkSeenReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkSeenReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceivedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceivedReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsSentReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsSentReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.MmsUpdatedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsUpdatedReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.NightModeReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.NightModeReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.RemoteMessagingReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.RemoteMessagingReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SendSmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SendSmsReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SmsDeliveredReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsDeliveredReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SmsProviderChangedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsProviderChangedReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.receiver.SmsSentReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsSentReceiver_MembersInjector;
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.service.AutoDeleteService;
import com.soltetix.chating.textmessenger.sms.service.HeadlessSmsSendService;

/**
 * Injects the members of the app's activities, receivers, services and widget.
 * The component type is chosen by caseId, which each tag constructor sets.
 */
public final class ComponentMembersInjector implements AndroidInjector {
    /**
     * Source of every dependency. inject reads its getters and its colorsProvider,
     * preferencesProvider, phoneNumberUtilsProvider, contextProvider, blockingRepositoryProvider
     * and nightModeManagerProvider fields on each call, so this class caches nothing itself.
     */
    public final AppComponent component;
    /**
     * Branch selector for inject. Values 0 to 27 pick a labelled case; any other value, including
     * the 28 set by the WidgetProviderTag overload, reaches the default branch, which treats the
     * instance as a WidgetProvider. It is public and not final, so changing it after construction
     * changes which cast inject performs.
     */
    public int caseId;

    /**
     * Selects case 0, where inject treats its argument as an AutoDeleteService.
     */
    public ComponentMembersInjector(AppComponent component) {
        this(component, 0, 0);
    }

    /**
     * Selects case 1, the BackupActivity branch, for any value of the int argument; to pick a case
     * by number, use the three-argument constructor.
     */
    public ComponentMembersInjector(AppComponent component, int i) {
        this(component, 1, 0);
    }

    /**
     * Every other constructor delegates here with a fixed number. caseId is stored as given with
     * no range check, so for example 42 lands in the WidgetProvider default branch.
     */
    public ComponentMembersInjector(AppComponent component, int caseId, int i) {
        this.caseId = caseId;
        this.component = component;
    }

    /**
     * Selects case 3, where the BlockingActivity receives the five fields declared on
     * BaseActivity.
     */
    public ComponentMembersInjector(AppComponent component, BlockingActivityTag tag) {
        this(component, 3, 0);
    }

    /**
     * Selects case 25, where SmsProviderChangedReceiver receives a newly built SyncMessageUseCase.
     */
    public ComponentMembersInjector(AppComponent component, SmsProviderChangedReceiverTag tag) {
        this(component, 25, 0);
    }

    /**
     * Selects case 17, where NightModeReceiver receives the NightModeManager from the component's
     * provider.
     */
    public ComponentMembersInjector(AppComponent component, NightModeReceiverTag tag) {
        this(component, 17, 0);
    }

    /**
     * Selects case 26, where SmsReceiver receives a newly built ReceiveSmsUseCase.
     */
    public ComponentMembersInjector(AppComponent component, SmsReceiverTag tag) {
        this(component, 26, 0);
    }

    /**
     * Selects case 16, where MmsUpdatedReceiver gets a new SyncMessageUseCase wired the same way
     * as in cases 15 and 25.
     */
    public ComponentMembersInjector(AppComponent component, MmsUpdatedReceiverTag tag) {
        this(component, 16, 0);
    }

    /**
     * Selects case 5, where ConversationInfoActivity receives the BaseActivity fields.
     */
    public ComponentMembersInjector(AppComponent component, ConversationInfoActivityTag tag) {
        this(component, 5, 0);
    }

    /**
     * Selects case 27, where SmsSentReceiver gets new mark-sent and mark-failed use cases.
     */
    public ComponentMembersInjector(AppComponent component, SmsSentReceiverTag tag) {
        this(component, 27, 0);
    }

    /**
     * Selects case 12, where MarkSeenReceiver gets a new MarkSeenUseCase.
     */
    public ComponentMembersInjector(AppComponent component, MarkSeenReceiverTag tag) {
        this(component, 12, 0);
    }

    /**
     * Selects case 23, where SettingsActivity receives the BaseActivity fields.
     */
    public ComponentMembersInjector(AppComponent component, SettingsActivityTag tag) {
        this(component, 23, 0);
    }

    /**
     * Selects case 4, where BootReceiver gets the deepest object chain that inject builds.
     */
    public ComponentMembersInjector(AppComponent component, BootReceiverTag tag) {
        this(component, 4, 0);
    }

    /**
     * Selects case 21, where SendScheduledMessageReceiver gets the message repository and a new
     * ScheduledMessageAlarms.
     */
    public ComponentMembersInjector(AppComponent component, SendScheduledMessageReceiverTag tag) {
        this(component, 21, 0);
    }

    /**
     * Selects case 8, where DeleteMessagesReceiver gets a new DeleteMessagesUseCase.
     */
    public ComponentMembersInjector(AppComponent component, DeleteMessagesReceiverTag tag) {
        this(component, 8, 0);
    }

    /**
     * Selects case 22, where SendSmsReceiver gets the message repository and a new RetrySending.
     */
    public ComponentMembersInjector(AppComponent component, SendSmsReceiverTag tag) {
        this(component, 22, 0);
    }

    /**
     * Selects case 10, where MarkArchivedReceiver gets a new MarkArchivedUseCase.
     */
    public ComponentMembersInjector(AppComponent component, MarkArchivedReceiverTag tag) {
        this(component, 10, 0);
    }

    /**
     * Selects case 24, where SmsDeliveredReceiver gets delivered and delivery-failed use cases.
     */
    public ComponentMembersInjector(AppComponent component, SmsDeliveredReceiverTag tag) {
        this(component, 24, 0);
    }

    /**
     * Selects case 7, where DefaultSmsChangedReceiver gets preferences and a new
     * SyncMessagesUseCase.
     */
    public ComponentMembersInjector(AppComponent component, DefaultSmsChangedReceiverTag tag) {
        this(component, 7, 0);
    }

    /**
     * Sets 28, which has no case label, so inject takes the default branch and treats the instance
     * as a WidgetProvider.
     */
    public ComponentMembersInjector(AppComponent component, WidgetProviderTag tag) {
        this(component, 28, 0);
    }

    /**
     * Selects case 11, where MarkReadReceiver receives the component's conversation use case
     * object directly rather than a newly built one.
     */
    public ComponentMembersInjector(AppComponent component, MarkReadReceiverTag tag) {
        this(component, 11, 0);
    }

    /**
     * Selects case 6, where CustomizeActivity receives the BaseActivity fields.
     */
    public ComponentMembersInjector(AppComponent component, CustomizeActivityTag tag) {
        this(component, 6, 0);
    }

    /**
     * Selects case 14, whose branch only casts the instance to MmsReceiver.
     */
    public ComponentMembersInjector(AppComponent component, MmsReceiverTag tag) {
        this(component, 14, 0);
    }

    /**
     * Selects case 15, where MmsSentReceiver gets a new SyncMessageUseCase.
     */
    public ComponentMembersInjector(AppComponent component, MmsSentReceiverTag tag) {
        this(component, 15, 0);
    }

    /**
     * Selects case 19, where RemoteMessagingReceiver gets five members, including a
     * SubscriptionManager built from the Context.
     */
    public ComponentMembersInjector(AppComponent component, RemoteMessagingReceiverTag tag) {
        this(component, 19, 0);
    }

    /**
     * Selects case 9, where HeadlessSmsSendService gets its fields assigned directly.
     */
    public ComponentMembersInjector(AppComponent component, HeadlessSmsSendServiceTag tag) {
        this(component, 9, 0);
    }

    /**
     * Selects case 20, where RestoreBackupService gets the backup repository and notification
     * manager.
     */
    public ComponentMembersInjector(AppComponent component, RestoreBackupServiceTag tag) {
        this(component, 20, 0);
    }

    /**
     * Selects case 18, where PrivateChatSettingActivity receives the BaseActivity fields.
     */
    public ComponentMembersInjector(AppComponent component, PrivateChatSettingActivityTag tag) {
        this(component, 18, 0);
    }

    /**
     * Selects case 13, where MmsReceivedReceiver gets a new ReceiveMmsUseCase.
     */
    public ComponentMembersInjector(AppComponent component, MmsReceivedReceiverTag tag) {
        this(component, 13, 0);
    }

    /**
     * Selects case 2 for any object passed, whatever its type or value; that branch casts the
     * instance to BlockThreadReceiver.
     */
    public ComponentMembersInjector(AppComponent component, Object baseActivityModule) {
        this(component, 2, 0);
    }

    /**
     * Runs only the branch chosen by caseId and returns; no branch falls through. A mismatched
     * instance makes the first cast throw ClassCastException. A null instance passes the casts,
     * after which the branches that assign fields directly throw NullPointerException, while case
     * 14 returns quietly.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.caseId) {
            // AutoDeleteUseCase is built from the conversation and message repositories plus
            // preferences. It is assigned straight to the service's field, not through a generated
            // members injector.
            case 0:
                ((AutoDeleteService) instance).autoDeleteUseCase = new AutoDeleteUseCase(this.component.getConversationRepository(), this.component.getMessageRepository(), (Preferences) this.component.preferencesProvider.get());
                return;
            // After the cast, the assignments target fields declared on BaseActivity. This block
            // is therefore identical in cases 1, 3, 5, 6, 18 and 23, and a new BaseActivity
            // dependency must be added to all six.
            case 1: {
                BaseActivity activity = (BackupActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // Sets four members. getConversationRepository is called twice, once for the receiver
            // and once inside MarkBlockedUseCase; whether both calls return the same object
            // depends on the component.
            case 2:
                BlockThreadReceiver_MembersInjector.injectBlockingClient((BlockThreadReceiver) instance, this.component.getPermissionManager());
                BlockThreadReceiver_MembersInjector.injectConversationRepo((BlockThreadReceiver) instance, this.component.getConversationRepository());
                BlockThreadReceiver_MembersInjector.injectMarkBlocked((BlockThreadReceiver) instance, new MarkBlockedUseCase(this.component.getConversationRepository(), this.component.getConversationUseCase()));
                BlockThreadReceiver_MembersInjector.injectPrefs((BlockThreadReceiver) instance, (Preferences) this.component.preferencesProvider.get());
                return;
            // Same five BaseActivity fields as case 1.
            case 3: {
                BaseActivity activity = (BlockingActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // Besides the chain described below, UpdateScheduledAlarmsUseCase also receives a
            // ContextHolder wrapping the Context from the component's provider.
            case 4:
                // Builds a nested chain: a SendMessageUseCase inside ScheduledMessageAlarms,
                // inside UpdateScheduledAlarmsUseCase. Two separate ScheduledMessageRepositoryImpl
                // objects are created, one for the use case and one for the alarms.
                BootReceiver_MembersInjector.injectUpdateScheduledMessageAlarms((BootReceiver) instance, new UpdateScheduledAlarmsUseCase(new ContextHolder((Context) this.component.contextProvider.get()), new ScheduledMessageRepositoryImpl(), new ScheduledMessageAlarms(new ScheduledMessageRepositoryImpl(), new SendMessageUseCase(this.component.getConversationRepository(), this.component.getMessageRepository(), (Preferences) this.component.preferencesProvider.get(), this.component.getContactUseCase()))));
                return;
            // Same five BaseActivity fields as case 1.
            case 5: {
                BaseActivity activity = (ConversationInfoActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // Same five BaseActivity fields as case 1.
            case 6: {
                BaseActivity activity = (CustomizeActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // SyncMessagesUseCase pairs the sync repository with the contact use case; preferences
            // come from the provider.
            case 7:
                DefaultSmsChangedReceiver_MembersInjector.injectPrefs((DefaultSmsChangedReceiver) instance, (Preferences) this.component.preferencesProvider.get());
                DefaultSmsChangedReceiver_MembersInjector.injectSyncMessages((DefaultSmsChangedReceiver) instance, new SyncMessagesUseCase(this.component.getSyncRepository(), this.component.getContactUseCase()));
                return;
            // The four dependencies are fetched first, then passed in a different order: contact
            // use case, notification manager, conversation repository, message repository. That
            // order must match DeleteMessagesUseCase's constructor if either side changes.
            case 8: {
                ConversationRepositoryImpl conversationRepo = this.component.getConversationRepository();
                MessageRepositoryImpl messageRepo = this.component.getMessageRepository();
                NotificationManager2 notificationManager = this.component.getSettingsManager();
                SyncScheduler contactUseCase = this.component.getContactUseCase();
                DeleteMessagesReceiver_MembersInjector.injectDeleteMessages((DeleteMessagesReceiver) instance, new DeleteMessagesUseCase(contactUseCase, notificationManager, conversationRepo, messageRepo));
                return;
            }
            // Both fields are set directly on the service. The SendMessageUseCase is built the
            // same way as in cases 4, 19 and 21, so a change to its constructor touches all four
            // places.
            case 9:
                ((HeadlessSmsSendService) instance).conversationRepo = this.component.getConversationRepository();
                ((HeadlessSmsSendService) instance).sendMessageUseCase = new SendMessageUseCase(this.component.getConversationRepository(), this.component.getMessageRepository(), (Preferences) this.component.preferencesProvider.get(), this.component.getContactUseCase());
                return;
            // MarkArchivedUseCase pairs the conversation repository with the component's
            // conversation use case, just as MarkBlockedUseCase does in case 2.
            case 10:
                MarkArchivedReceiver_MembersInjector.injectMarkArchived((MarkArchivedReceiver) instance, new MarkArchivedUseCase(this.component.getConversationRepository(), this.component.getConversationUseCase()));
                return;
            // The component's conversation use case itself serves as the mark-read dependency;
            // case 19 hands over the same getter result.
            case 11:
                MarkReadReceiver_MembersInjector.injectMarkRead((MarkReadReceiver) instance, this.component.getConversationUseCase());
                return;
            // MarkSeenUseCase needs only the message repository.
            case 12:
                MarkSeenReceiver_MembersInjector.injectMarkSeen((MarkSeenReceiver) instance, new MarkSeenUseCase(this.component.getMessageRepository()));
                return;
            // ReceiveMmsUseCase takes the sync repository in third position. Case 26's
            // ReceiveSmsUseCase takes the message repository there instead; the other four
            // arguments come from the same sources.
            case 13:
                MmsReceivedReceiver_MembersInjector.injectReceiveMms((MmsReceivedReceiver) instance, new ReceiveMmsUseCase(this.component.getConversationRepository(), (BlockingRepository) this.component.blockingRepositoryProvider.get(), this.component.getSyncRepository(), this.component.getSettingsManager(), this.component.getContactUseCase()));
                return;
            // Only the cast runs, so an instance of the wrong type still throws even though
            // nothing is assigned.
            case 14: {
                // MmsReceiver has no injected members
                MmsReceiver receiver = (MmsReceiver) instance;
                return;
            }
            // Cases 15, 16 and 25 build an identical SyncMessageUseCase from the conversation
            // repository, sync repository and contact use case.
            case 15:
                MmsSentReceiver_MembersInjector.injectSyncMessage((MmsSentReceiver) instance, new SyncMessageUseCase(this.component.getConversationRepository(), this.component.getSyncRepository(), this.component.getContactUseCase()));
                return;
            case 16:
                MmsUpdatedReceiver_MembersInjector.injectSyncMessage((MmsUpdatedReceiver) instance, new SyncMessageUseCase(this.component.getConversationRepository(), this.component.getSyncRepository(), this.component.getContactUseCase()));
                return;
            // The NightModeManager is taken from its provider rather than constructed here.
            case 17:
                NightModeReceiver_MembersInjector.injectNightModeManager((NightModeReceiver) instance, (NightModeManager) this.component.nightModeManagerProvider.get());
                return;
            // Same five BaseActivity fields as case 1.
            case 18: {
                BaseActivity activity = (PrivateChatSettingActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // The SubscriptionManager gets the Context and the component's preferences manager.
            // The mark-read member receives the conversation use case object, as in case 11.
            case 19:
                RemoteMessagingReceiver_MembersInjector.injectConversationRepo((RemoteMessagingReceiver) instance, this.component.getConversationRepository());
                RemoteMessagingReceiver_MembersInjector.injectMarkRead((RemoteMessagingReceiver) instance, this.component.getConversationUseCase());
                RemoteMessagingReceiver_MembersInjector.injectMessageRepo((RemoteMessagingReceiver) instance, this.component.getMessageRepository());
                RemoteMessagingReceiver_MembersInjector.injectSendMessage((RemoteMessagingReceiver) instance, new SendMessageUseCase(this.component.getConversationRepository(), this.component.getMessageRepository(), (Preferences) this.component.preferencesProvider.get(), this.component.getContactUseCase()));
                RemoteMessagingReceiver_MembersInjector.injectSubscriptionManager((RemoteMessagingReceiver) instance, new SubscriptionManager((Context) this.component.contextProvider.get(), this.component.getPreferencesManager()));
                return;
            // Both members come straight from component getters; nothing is constructed in this
            // branch.
            case 20:
                RestoreBackupService_MembersInjector.injectBackupRepo((RestoreBackupService) instance, this.component.getBackupRepository());
                RestoreBackupService_MembersInjector.injectNotificationManager((RestoreBackupService) instance, this.component.getSettingsManager());
                return;
            // This ScheduledMessageAlarms gets its own ScheduledMessageRepositoryImpl and
            // SendMessageUseCase, separate from the ones created for case 4.
            case 21:
                SendScheduledMessageReceiver_MembersInjector.injectMessageRepo((SendScheduledMessageReceiver) instance, this.component.getMessageRepository());
                SendScheduledMessageReceiver_MembersInjector.injectSendScheduledMessage((SendScheduledMessageReceiver) instance, new ScheduledMessageAlarms(new ScheduledMessageRepositoryImpl(), new SendMessageUseCase(this.component.getConversationRepository(), this.component.getMessageRepository(), (Preferences) this.component.preferencesProvider.get(), this.component.getContactUseCase())));
                return;
            // RetrySending and the receiver each get the message repository from a separate getter
            // call.
            case 22:
                SendSmsReceiver_MembersInjector.injectMessageRepo((SendSmsReceiver) instance, this.component.getMessageRepository());
                SendSmsReceiver_MembersInjector.injectRetrySending((SendSmsReceiver) instance, new RetrySending(this.component.getMessageRepository()));
                return;
            // Same five BaseActivity fields as case 1.
            case 23: {
                BaseActivity activity = (SettingsActivity) instance;
                activity.colors = (Colors) this.component.colorsProvider.get();
                activity.conversationRepo = this.component.getConversationRepository();
                activity.messageRepo = this.component.getMessageRepository();
                activity.phoneNumberUtils = (PhoneNumberUtils) this.component.phoneNumberUtilsProvider.get();
                activity.prefs = (Preferences) this.component.preferencesProvider.get();
                return;
            }
            // Both use cases take only the message repository, each from its own getter call.
            case 24:
                SmsDeliveredReceiver_MembersInjector.injectMarkDelivered((SmsDeliveredReceiver) instance, new MarkDeliveredUseCase(this.component.getMessageRepository()));
                SmsDeliveredReceiver_MembersInjector.injectMarkDeliveryFailed((SmsDeliveredReceiver) instance, new MarkDeliveryFailedUseCase(this.component.getMessageRepository()));
                return;
            // Same SyncMessageUseCase wiring as cases 15 and 16.
            case 25:
                SmsProviderChangedReceiver_MembersInjector.injectSyncMessage((SmsProviderChangedReceiver) instance, new SyncMessageUseCase(this.component.getConversationRepository(), this.component.getSyncRepository(), this.component.getContactUseCase()));
                return;
            // The BlockingRepository comes from its provider, and the other four arguments come
            // from component getters.
            case 26:
                SmsReceiver_MembersInjector.injectReceiveMessage((SmsReceiver) instance, new ReceiveSmsUseCase(this.component.getConversationRepository(), (BlockingRepository) this.component.blockingRepositoryProvider.get(), this.component.getMessageRepository(), this.component.getSettingsManager(), this.component.getContactUseCase()));
                return;
            // MarkFailedUseCase also takes the settings manager, while MarkSentUseCase needs only
            // the message repository.
            case 27:
                SmsSentReceiver_MembersInjector.injectMarkSent((SmsSentReceiver) instance, new MarkSentUseCase(this.component.getMessageRepository()));
                SmsSentReceiver_MembersInjector.injectMarkFailed((SmsSentReceiver) instance, new MarkFailedUseCase(this.component.getMessageRepository(), this.component.getSettingsManager()));
                return;
            // Reached by caseId 28 from the WidgetProviderTag overload and by any unlabelled
            // value, such as 42 or -1 from the three-argument constructor, all of which then cast
            // to WidgetProvider.
            default:
                WidgetProvider_MembersInjector.injectColors((WidgetProvider) instance, (Colors) this.component.colorsProvider.get());
                WidgetProvider_MembersInjector.injectPrefs((WidgetProvider) instance, (Preferences) this.component.preferencesProvider.get());
                return;
        }
    }
}
