/*
 * Turns a target class, chosen by a constructor overload, into a ComponentMembersInjector built
 * from a shared AppComponent. Overload resolution on the static type of the second constructor
 * argument fixes caseId; seedInstance() then casts the given object to that case's class and
 * null-checks it, and build() confirms a target was stored before creating the injector through a
 * ComponentMembersInjector overload picked by a typed null. Case numbers follow the character-code
 * order of the target classes' simple names, from AutoDeleteService at 0 to WidgetProvider at 28,
 * and the constructors, seedInstance() and build() must all agree on them.
 */
package app.injection;

import java.util.Objects;

import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity;
import com.soltetix.chating.textmessenger.sms.feature.backup.RestoreBackupService;
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoActivity;
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatSettingActivity;
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity;
import com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider;
import com.soltetix.chating.textmessenger.sms.receiver.BlockThreadReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.BootReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.DefaultSmsChangedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.DeleteMessagesReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkArchivedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkReadReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MarkSeenReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceivedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsSentReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.MmsUpdatedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.NightModeReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.RemoteMessagingReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SendSmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsDeliveredReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsProviderChangedReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsReceiver;
import com.soltetix.chating.textmessenger.sms.receiver.SmsSentReceiver;
import com.soltetix.chating.textmessenger.sms.service.AutoDeleteService;
import com.soltetix.chating.textmessenger.sms.service.HeadlessSmsSendService;
import dagger.android.AndroidInjector;

/**
 * Builder keyed by caseId. The constructor overload picks a case, seedInstance() records the object
 * to inject, and build() returns a ComponentMembersInjector for that case. Cases 0 to 27 each name one
 * target class, and every other value, including 28, falls to the WidgetProvider branch.
 */
public final class SwitchInjectorBuilder extends AndroidInjector.Builder {

    /**
     * Passed unchanged to every injector that build() creates, so each of them reads from this
     * same component.
     */
    public final AppComponent component;
    /**
     * Public and mutable. build() rereads it, so changing it after seedInstance() makes build() pick a different case
     * while still seeing the stored target as set.
     */
    public int caseId;
    /**
     * Only ever checked for null in build(); it is never handed to the injector that build() returns.
     */
    public Object target;

    /**
     * Leaves caseId at its default 0, which selects AutoDeleteService; no tag constructor sets 0,
     * so this overload or the int one given 0 are the ways to reach that case.
     */
    public SwitchInjectorBuilder(AppComponent component) {
        this.component = component;
    }

    /**
     * Stores the value unchecked, so -1 or 99 both end in the WidgetProvider default branches.
     * Only a primitive int argument picks this overload: an Integer object matches the Object
     * overload in the first resolution phase, which allows no unboxing, and so gets case 1
     * whatever its value.
     */
    public SwitchInjectorBuilder(AppComponent component, int caseId) {
        this.component = component;
        this.caseId = caseId;
    }

    /**
     * Picked for a second argument of any reference type that has no more specific tag overload,
     * and always sets case 1, BackupActivity; like every tag constructor, it discards its
     * argument.
     */
    public SwitchInjectorBuilder(AppComponent component, Object module) {
        this.component = component;
        this.caseId = 1;
    }

    /**
     * Each tag constructor only picks a number, which must equal the number under which
     * seedInstance() and build() handle its class: BlockThreadReceiverTag gives 2, seedInstance()
     * case 2 casts to BlockThreadReceiver, and build() case 2 passes (Object) null.
     */
    public SwitchInjectorBuilder(AppComponent component, BlockThreadReceiverTag module) {
        this.component = component;
        this.caseId = 2;
    }

    /**
     * 22 is SendSmsReceiver's place in the ordering, right after SendScheduledMessageReceiver at
     * 21, since after the shared prefix 'SendS' the letter 'c' sorts before 'm'.
     */
    public SwitchInjectorBuilder(AppComponent component, SendSmsReceiverTag module) {
        this.component = component;
        this.caseId = 22;
    }

    /**
     * MmsUpdatedReceiver closes the run of Mms classes at 16, after MmsSentReceiver at 15.
     */
    public SwitchInjectorBuilder(AppComponent component, MmsUpdatedReceiverTag module) {
        this.component = component;
        this.caseId = 16;
    }

    /**
     * BootReceiver gets 4 because it follows the two Block names at 2 and 3 and precedes
     * ConversationInfoActivity at 5.
     */
    public SwitchInjectorBuilder(AppComponent component, BootReceiverTag module) {
        this.component = component;
        this.caseId = 4;
    }

    /**
     * MmsReceivedReceiver sorts at 13 before MmsReceiver at 14, since after the shared prefix
     * 'MmsReceive' the letter 'd' comes before 'r'.
     */
    public SwitchInjectorBuilder(AppComponent component, MmsReceiverTag module) {
        this.component = component;
        this.caseId = 14;
    }

    /**
     * RemoteMessagingReceiver at 19 precedes RestoreBackupService at 20 because after 'Re' the
     * letter 'm' comes before 's'.
     */
    public SwitchInjectorBuilder(AppComponent component, RemoteMessagingReceiverTag module) {
        this.component = component;
        this.caseId = 19;
    }

    /**
     * 9 sits between DeleteMessagesReceiver at 8 and MarkArchivedReceiver at 10.
     */
    public SwitchInjectorBuilder(AppComponent component, HeadlessSmsSendServiceTag module) {
        this.component = component;
        this.caseId = 9;
    }

    public SwitchInjectorBuilder(AppComponent component, MarkReadReceiverTag module) {
        this.component = component;
        this.caseId = 11;
    }

    /**
     * SmsDeliveredReceiver opens the run of Sms classes at 24, right after SettingsActivity at 23.
     */
    public SwitchInjectorBuilder(AppComponent component, SmsDeliveredReceiverTag module) {
        this.component = component;
        this.caseId = 24;
    }

    /**
     * BlockingActivity is 3, after BlockThreadReceiver at 2, because uppercase 'T' has a lower
     * character code than lowercase 'i'.
     */
    public SwitchInjectorBuilder(AppComponent component, BlockingActivityTag module) {
        this.component = component;
        this.caseId = 3;
    }

    public SwitchInjectorBuilder(AppComponent component, SendScheduledMessageReceiverTag module) {
        this.component = component;
        this.caseId = 21;
    }

    public SwitchInjectorBuilder(AppComponent component, DeleteMessagesReceiverTag module) {
        this.component = component;
        this.caseId = 8;
    }

    /**
     * DefaultSmsChangedReceiver at 7 comes before DeleteMessagesReceiver at 8 because after 'De'
     * the letter 'f' precedes 'l'.
     */
    public SwitchInjectorBuilder(AppComponent component, DefaultSmsChangedReceiverTag module) {
        this.component = component;
        this.caseId = 7;
    }

    /**
     * ConversationInfoActivity at 5 precedes CustomizeActivity at 6, since after 'C' the letter
     * 'o' sorts before 'u'.
     */
    public SwitchInjectorBuilder(AppComponent component, ConversationInfoActivityTag module) {
        this.component = component;
        this.caseId = 5;
    }

    /**
     * SettingsActivity at 23 sits between the two Send receivers at 21 and 22 and the Sms run
     * starting at 24.
     */
    public SwitchInjectorBuilder(AppComponent component, SettingsActivityTag module) {
        this.component = component;
        this.caseId = 23;
    }

    public SwitchInjectorBuilder(AppComponent component, MmsSentReceiverTag module) {
        this.component = component;
        this.caseId = 15;
    }

    /**
     * Case 26 casts to SmsReceiver, so seeding it with an MmsReceiver, despite the similar name,
     * throws ClassCastException in seedInstance().
     */
    public SwitchInjectorBuilder(AppComponent component, SmsReceiverTag module) {
        this.component = component;
        this.caseId = 26;
    }

    public SwitchInjectorBuilder(AppComponent component, CustomizeActivityTag module) {
        this.component = component;
        this.caseId = 6;
    }

    public SwitchInjectorBuilder(AppComponent component, MmsReceivedReceiverTag module) {
        this.component = component;
        this.caseId = 13;
    }

    /**
     * Case 20 in seedInstance() casts to RestoreBackupService, which comes from the same backup
     * package as BackupActivity at case 1.
     */
    public SwitchInjectorBuilder(AppComponent component, RestoreBackupServiceTag module) {
        this.component = component;
        this.caseId = 20;
    }

    /**
     * The four Sms classes take 24 to 27 in the order Delivered, ProviderChanged, Receiver, Sent.
     */
    public SwitchInjectorBuilder(AppComponent component, SmsProviderChangedReceiverTag module) {
        this.component = component;
        this.caseId = 25;
    }

    public SwitchInjectorBuilder(AppComponent component, MarkArchivedReceiverTag module) {
        this.component = component;
        this.caseId = 10;
    }

    /**
     * 18 places PrivateChatSettingActivity between NightModeReceiver at 17 and
     * RemoteMessagingReceiver at 19.
     */
    public SwitchInjectorBuilder(AppComponent component, PrivateChatSettingActivityTag module) {
        this.component = component;
        this.caseId = 18;
    }

    /**
     * Selects case 28. seedInstance() and build() have no case 28, so it is handled by their default
     * WidgetProvider branches.
     */
    public SwitchInjectorBuilder(AppComponent component, WidgetProviderTag module) {
        this.component = component;
        this.caseId = 28;
    }

    public SwitchInjectorBuilder(AppComponent component, NightModeReceiverTag module) {
        this.component = component;
        this.caseId = 17;
    }

    /**
     * SmsSentReceiver at 27 is the highest explicit case; any number above it goes to the
     * WidgetProvider branches.
     */
    public SwitchInjectorBuilder(AppComponent component, SmsSentReceiverTag module) {
        this.component = component;
        this.caseId = 27;
    }

    /**
     * The three Mark receivers take 10 to 12 in the order Archived, Read, Seen.
     */
    public SwitchInjectorBuilder(AppComponent component, MarkSeenReceiverTag module) {
        this.component = component;
        this.caseId = 12;
    }

    @Override
    public final void seedInstance(Object obj) {
        // caseId is read at call time, so the class enforced here is whatever the last constructor
        // or a direct write to the public field left.
        switch (caseId) {
            case 0 -> {
                // The cast runs before requireNonNull and before the assignment, so a wrong type
                // throws ClassCastException and null throws NullPointerException, and either way
                // target keeps its earlier value.
                this.target = Objects.requireNonNull((AutoDeleteService) obj);
            }
            case 1 -> {
                // Reached from the Object constructor, so a builder made with a non-tag argument
                // expects a BackupActivity here.
                this.target = Objects.requireNonNull((BackupActivity) obj);
            }
            case 2 -> {
                this.target = Objects.requireNonNull((BlockThreadReceiver) obj);
            }
            case 3 -> {
                // The cast only requires assignability, so a subclass of the named class is
                // accepted as well.
                this.target = Objects.requireNonNull((BlockingActivity) obj);
            }
            case 4 -> {
                this.target = Objects.requireNonNull((BootReceiver) obj);
            }
            case 5 -> {
                this.target = Objects.requireNonNull((ConversationInfoActivity) obj);
            }
            case 6 -> {
                this.target = Objects.requireNonNull((CustomizeActivity) obj);
            }
            case 7 -> {
                this.target = Objects.requireNonNull((DefaultSmsChangedReceiver) obj);
            }
            case 8 -> {
                this.target = Objects.requireNonNull((DeleteMessagesReceiver) obj);
            }
            case 9 -> {
                this.target = Objects.requireNonNull((HeadlessSmsSendService) obj);
            }
            case 10 -> {
                this.target = Objects.requireNonNull((MarkArchivedReceiver) obj);
            }
            case 11 -> {
                this.target = Objects.requireNonNull((MarkReadReceiver) obj);
            }
            case 12 -> {
                this.target = Objects.requireNonNull((MarkSeenReceiver) obj);
            }
            case 13 -> {
                this.target = Objects.requireNonNull((MmsReceivedReceiver) obj);
            }
            case 14 -> {
                this.target = Objects.requireNonNull((MmsReceiver) obj);
            }
            case 15 -> {
                this.target = Objects.requireNonNull((MmsSentReceiver) obj);
            }
            case 16 -> {
                this.target = Objects.requireNonNull((MmsUpdatedReceiver) obj);
            }
            case 17 -> {
                this.target = Objects.requireNonNull((NightModeReceiver) obj);
            }
            case 18 -> {
                this.target = Objects.requireNonNull((PrivateChatSettingActivity) obj);
            }
            case 19 -> {
                this.target = Objects.requireNonNull((RemoteMessagingReceiver) obj);
            }
            case 20 -> {
                this.target = Objects.requireNonNull((RestoreBackupService) obj);
            }
            case 21 -> {
                this.target = Objects.requireNonNull((SendScheduledMessageReceiver) obj);
            }
            case 22 -> {
                this.target = Objects.requireNonNull((SendSmsReceiver) obj);
            }
            case 23 -> {
                this.target = Objects.requireNonNull((SettingsActivity) obj);
            }
            case 24 -> {
                this.target = Objects.requireNonNull((SmsDeliveredReceiver) obj);
            }
            case 25 -> {
                this.target = Objects.requireNonNull((SmsProviderChangedReceiver) obj);
            }
            case 26 -> {
                this.target = Objects.requireNonNull((SmsReceiver) obj);
            }
            case 27 -> {
                // A later successful call replaces target, so only the last seeded object is what
                // build() finds.
                this.target = Objects.requireNonNull((SmsSentReceiver) obj);
            }
            default -> {
                // Takes 28 and every value not listed: with caseId -1, passing anything but a
                // WidgetProvider throws ClassCastException.
                this.target = Objects.requireNonNull((WidgetProvider) obj);
            }
        }
    }

    /**
     * Must follow a successful seedInstance(), otherwise it throws IllegalStateException built from the
     * expected class and " must be set". The check only tests that some target exists, not that
     * its type matches the case. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector build() {
        // The extra null argument only selects the matching ComponentMembersInjector constructor.
        switch (caseId) {
            // Case 0 uses the component-only constructor, matching the builder's one-argument
            // constructor that also yields case 0.
            case 0 -> {
                if (target == null) throw new IllegalStateException(AutoDeleteService.class.getCanonicalName() + " must be set");
                // Nothing is cleared after returning, so target stays set and calling build()
                // again creates another injector without reseeding.
                return new ComponentMembersInjector(component);
            }

            case 1 -> {
                if (target == null) throw new IllegalStateException(BackupActivity.class.getCanonicalName() + " must be set");
                // Case 1 passes the int 0, selecting ComponentMembersInjector's int overload
                // rather than a reference-typed one.
                return new ComponentMembersInjector(component, 0);
            }

            case 2 -> {
                if (target == null) throw new IllegalStateException(BlockThreadReceiver.class.getCanonicalName() + " must be set");
                // The (Object) cast makes the null bind to the Object-typed overload; case 2 is
                // the only case built that way.
                return new ComponentMembersInjector(component, (Object) null);
            }

            case 3 -> {
                if (target == null) throw new IllegalStateException(BlockingActivity.class.getCanonicalName() + " must be set");
                // From here on each null is cast to the tag type whose builder constructor sets
                // the same number, e.g. case 3 uses BlockingActivityTag, whose builder constructor
                // sets 3.
                return new ComponentMembersInjector(component, (BlockingActivityTag) null);
            }

            case 4 -> {
                if (target == null) throw new IllegalStateException(BootReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (BootReceiverTag) null);
            }

            case 5 -> {
                if (target == null) throw new IllegalStateException(ConversationInfoActivity.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (ConversationInfoActivityTag) null);
            }

            case 6 -> {
                if (target == null) throw new IllegalStateException(CustomizeActivity.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (CustomizeActivityTag) null);
            }

            case 7 -> {
                if (target == null) throw new IllegalStateException(DefaultSmsChangedReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (DefaultSmsChangedReceiverTag) null);
            }

            case 8 -> {
                if (target == null) throw new IllegalStateException(DeleteMessagesReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (DeleteMessagesReceiverTag) null);
            }

            case 9 -> {
                if (target == null) throw new IllegalStateException(HeadlessSmsSendService.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (HeadlessSmsSendServiceTag) null);
            }

            case 10 -> {
                if (target == null) throw new IllegalStateException(MarkArchivedReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MarkArchivedReceiverTag) null);
            }

            case 11 -> {
                if (target == null) throw new IllegalStateException(MarkReadReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MarkReadReceiverTag) null);
            }

            case 12 -> {
                if (target == null) throw new IllegalStateException(MarkSeenReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MarkSeenReceiverTag) null);
            }

            case 13 -> {
                if (target == null) throw new IllegalStateException(MmsReceivedReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MmsReceivedReceiverTag) null);
            }

            case 14 -> {
                if (target == null) throw new IllegalStateException(MmsReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MmsReceiverTag) null);
            }

            case 15 -> {
                if (target == null) throw new IllegalStateException(MmsSentReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MmsSentReceiverTag) null);
            }

            case 16 -> {
                if (target == null) throw new IllegalStateException(MmsUpdatedReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (MmsUpdatedReceiverTag) null);
            }

            case 17 -> {
                if (target == null) throw new IllegalStateException(NightModeReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (NightModeReceiverTag) null);
            }

            case 18 -> {
                if (target == null) throw new IllegalStateException(PrivateChatSettingActivity.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (PrivateChatSettingActivityTag) null);
            }

            case 19 -> {
                if (target == null) throw new IllegalStateException(RemoteMessagingReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (RemoteMessagingReceiverTag) null);
            }

            case 20 -> {
                if (target == null) throw new IllegalStateException(RestoreBackupService.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (RestoreBackupServiceTag) null);
            }

            case 21 -> {
                if (target == null) throw new IllegalStateException(SendScheduledMessageReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SendScheduledMessageReceiverTag) null);
            }

            case 22 -> {
                if (target == null) throw new IllegalStateException(SendSmsReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SendSmsReceiverTag) null);
            }

            case 23 -> {
                if (target == null) throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SettingsActivityTag) null);
            }

            case 24 -> {
                if (target == null) throw new IllegalStateException(SmsDeliveredReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SmsDeliveredReceiverTag) null);
            }

            case 25 -> {
                if (target == null) throw new IllegalStateException(SmsProviderChangedReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SmsProviderChangedReceiverTag) null);
            }

            case 26 -> {
                if (target == null) throw new IllegalStateException(SmsReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SmsReceiverTag) null);
            }

            case 27 -> {
                if (target == null) throw new IllegalStateException(SmsSentReceiver.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (SmsSentReceiverTag) null);
            }

            default -> {
                // Reached for 28 and any other unmatched caseId, so -1 also produces the
                // WidgetProviderTag injector once a target exists.
                if (target == null) throw new IllegalStateException(WidgetProvider.class.getCanonicalName() + " must be set");
                return new ComponentMembersInjector(component, (WidgetProviderTag) null);
            }
        }
    }
}
