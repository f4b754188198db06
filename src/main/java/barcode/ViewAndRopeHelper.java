/*
 * Groups unrelated helpers behind one untyped state field. They measure a view's on-screen
 * rectangle, visit a view's children in index or elevation order, and wire the application's
 * provider graph. They also merge byte-string segments on a size-ordered stack, move a date
 * picker's index window, report its date, and encode UPC-A through an EAN-13 writer. No
 * constructor stores an ApplicationModule or a DateTimePicker, so buildComponent and the two date
 * methods need state assigned directly through the public field.
 */
package barcode;

import bytestring.ByteStringNode;
import bytestring.ConcatenatedByteString;

import android.view.View;
import android.view.ViewGroup;

import callback.DateCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import app.data.BookmarkMessageRepositoryProvider;
import app.data.CachedIdHolderProvider;
import app.data.DebugLoggerProvider;
import app.data.MessageIdGeneratorProvider;
import app.data.RecoveryMessageRepositoryProvider;
import app.data.SubjectHolderProvider;

import dagger.internal.DoubleCheck;

import dispatch.Dispatcher;

import app.injection.AppComponent;
import app.injection.ApplicationModule;
import app.injection.ApplicationProvider;
import app.injection.LazyProvider;
import app.injection.ProviderCombiner;
import app.injection.ProviderFactory;
import app.injection.ProviderGroup;
import app.injection.ServiceFactoryA;
import app.injection.ServiceFactoryB;
import app.injection.SwitchingProvider;

import app.listeners.DateChangeListener;

import app.navigation.ServiceFactory;

import app.reminder.dialog.ReminderDialog;

import javax.inject.Provider;

import picker.DateListener;

import traversal.ViewTraverserHost;
import traversal.ViewVisitor;

import app.util4.ViewRectFactory;

import visiting.ViewVisitorAdapter;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others.DateTimePicker;
import com.soltetix.chating.textmessenger.sms.repository.BackupRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.ContactRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.MessageRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepositoryImpl_Factory;
import com.soltetix.chating.textmessenger.sms.repository.SyncRepositoryImpl_Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

/**
 * Each method reads state as one fixed type (int[2], ApplicationModule, Stack, DateTimePicker or
 * EAN13Writer), so an instance only supports the methods matching how state was set; the
 * others fail with a cast or null-pointer exception.
 */
public final class ViewAndRopeHelper implements Writer, ViewTraverserHost, DateListener {
    /**
     * Public and mutable, and each method casts it on every call, so replacing it changes which
     * methods work from then on.
     */
    public Object state;

    /**
     * Kind 1 gives the screen-location buffer, 4 a Dispatcher, 5 an empty rope stack and 3 leaves
     * state null; any other value gives an EAN13Writer.
     */
    public ViewAndRopeHelper(int kind) {
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        this.state = new EAN13Writer();
                        return;
                    }
                    this.state = new Stack<>();
                    return;
                }
                this.state = new Dispatcher(14);
                return;
            }
            return;
        }
        // A two-slot buffer that getLocationOnScreen fills in place; getViewRect reuses it on each
        // call instead of allocating.
        this.state = new int[2];
    }

    /**
     * Leaves state null, so state must be assigned before any method that casts it is called.
     */
    public ViewAndRopeHelper() {
    }

    @Override
    public JSONObject getViewRect(View view) {
        // A null view yields an all-zero rectangle rather than an exception.
        if (view == null) {
            return ViewRectFactory.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Width and height are read first, then the x and y written into the shared buffer are
        // read back at once, before another call can overwrite them.
        view.getLocationOnScreen((int[]) this.state);
        int[] loc = (int[]) this.state;
        return ViewRectFactory.create(loc[0], loc[1], width, height);
    }

    public AppComponent buildComponent() {
        // The cast accepts null, so the explicit check that follows turns an unset module into an
        // IllegalStateException whose message is the module's canonical class name followed by "
        // must be set".
        ApplicationModule applicationModule = (ApplicationModule) this.state;
        if (applicationModule == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName().concat(" must be set"));
        } else {
            AppComponent appComponent = new AppComponent();
            appComponent.applicationModule = applicationModule;
            // DoubleCheck.provider wraps a provider so its value is created once on first get and
            // then cached. Every field assigned this way therefore hands out a single shared
            // instance.
            appComponent.loggerProvider = DoubleCheck.provider(DebugLoggerProvider.instance);
            // Most later providers take contextProvider as a constructor argument, so it must be
            // assigned before them. Reading the field while still unassigned would pass null.
            appComponent.contextProvider = DoubleCheck.provider(new ApplicationProvider(applicationModule, 0));
            appComponent.phoneNumberUtilsProvider = DoubleCheck.provider(new LazyProvider(appComponent.contextProvider, 25));
            // One cached shared-preferences provider is passed to both the rx preferences provider
            // and the preferences provider, so both build on the same instance.
            Provider sharedPreferences = DoubleCheck.provider(new SwitchingProvider(applicationModule, appComponent.contextProvider, 25));
            appComponent.rxPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(applicationModule, sharedPreferences, 23));
            appComponent.preferencesProvider = DoubleCheck.provider(new ServiceFactory(appComponent.contextProvider, appComponent.rxPreferencesProvider, sharedPreferences, 10));
            appComponent.subjectHolderProvider = DoubleCheck.provider(SubjectHolderProvider.instance);
            // These activity, receiver and service factories each receive the component itself
            // plus an integer. ServiceFactoryA and ServiceFactoryB number separately, so the same
            // integer (10, for example) appears in both.
            appComponent.scheduledActivity = new ServiceFactoryA(appComponent, 10);
            appComponent.privateChatActivity = new ServiceFactoryA(appComponent, 21);
            appComponent.galleryActivity = new ServiceFactoryB(appComponent, 2);
            appComponent.backupActivity = new ServiceFactoryB(appComponent, 8);
            appComponent.composeActivity = new ServiceFactoryB(appComponent, 9);
            appComponent.notificationPrefsActivity = new ServiceFactoryB(appComponent, 10);
            appComponent.securityQuestionActivity = new ServiceFactoryB(appComponent, 11);
            appComponent.qkReplyActivity = new ServiceFactoryB(appComponent, 12);
            appComponent.conversationInfoActivity = new ServiceFactoryB(appComponent, 13);
            appComponent.composeRecoveryActivity = new ServiceFactoryA(appComponent, 0);
            appComponent.contactsActivity = new ServiceFactoryA(appComponent, 1);
            appComponent.conversationActivity = new ServiceFactoryA(appComponent, 2);
            appComponent.composeBookmarkActivity = new ServiceFactoryA(appComponent, 3);
            appComponent.bookmarkActivity = new ServiceFactoryA(appComponent, 4);
            appComponent.recoveryActivity = new ServiceFactoryA(appComponent, 5);
            appComponent.mainActivity = new ServiceFactoryA(appComponent, 6);
            appComponent.settingsActivity = new ServiceFactoryA(appComponent, 7);
            appComponent.blockingActivity = new ServiceFactoryA(appComponent, 8);
            appComponent.customizeActivity = new ServiceFactoryA(appComponent, 9);
            appComponent.privateChatSettingActivity = new ServiceFactoryA(appComponent, 11);
            appComponent.searchActivity = new ServiceFactoryA(appComponent, 12);
            appComponent.blockThreadReceiver = new ServiceFactoryA(appComponent, 13);
            appComponent.bootReceiver = new ServiceFactoryA(appComponent, 14);
            appComponent.defaultSmsChangedReceiver = new ServiceFactoryA(appComponent, 15);
            appComponent.deleteMessagesReceiver = new ServiceFactoryA(appComponent, 16);
            appComponent.markArchivedReceiver = new ServiceFactoryA(appComponent, 17);
            appComponent.markReadReceiver = new ServiceFactoryA(appComponent, 18);
            appComponent.markSeenReceiver = new ServiceFactoryA(appComponent, 19);
            appComponent.mmsReceivedReceiver = new ServiceFactoryA(appComponent, 20);
            appComponent.mmsReceiver = new ServiceFactoryA(appComponent, 22);
            appComponent.mmsSentReceiver = new ServiceFactoryA(appComponent, 23);
            appComponent.mmsUpdatedReceiver = new ServiceFactoryA(appComponent, 24);
            appComponent.nightModeReceiver = new ServiceFactoryA(appComponent, 25);
            appComponent.remoteMessagingReceiver = new ServiceFactoryA(appComponent, 26);
            appComponent.sendScheduledMessageReceiver = new ServiceFactoryA(appComponent, 27);
            appComponent.smsDeliveredReceiver = new ServiceFactoryA(appComponent, 28);
            appComponent.smsProviderChangedReceiver = new ServiceFactoryA(appComponent, 29);
            appComponent.smsReceiver = new ServiceFactoryB(appComponent, 0);
            appComponent.smsSentReceiver = new ServiceFactoryB(appComponent, 1);
            appComponent.widgetProvider = new ServiceFactoryB(appComponent, 3);
            appComponent.sendSmsReceiver = new ServiceFactoryB(appComponent, 4);
            appComponent.autoDeleteServiceFactory = new ServiceFactoryB(appComponent, 5);
            appComponent.headlessSmsServiceFactory = new ServiceFactoryB(appComponent, 6);
            appComponent.restoreBackupServiceFactory = new ServiceFactoryB(appComponent, 7);
            // Not wrapped in DoubleCheck, and shared by the night mode manager below and by
            // updateBadgeProvider further down.
            SwitchingProvider widgetUpdater = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 21), 28);
            appComponent.nightModeManagerProvider = DoubleCheck.provider(new ServiceFactory(appComponent.contextProvider, appComponent.preferencesProvider, widgetUpdater, 9));
            appComponent.dateFormatterProvider = DoubleCheck.provider(new LazyProvider(appComponent.contextProvider, 4));
            // Kept as a local because only the backup repository uses it.
            Provider moshi = DoubleCheck.provider(new ApplicationProvider(applicationModule, 1));
            SwitchingProvider contentResolver = new SwitchingProvider(applicationModule, appComponent.contextProvider, 8);
            // phoneNumberFormatter feeds numberNormalizer, and the two are then combined into
            // contactLookup, which only the conversation repository takes.
            LazyProvider phoneNumberFormatter = new LazyProvider(appComponent.phoneNumberUtilsProvider, 10);
            LazyProvider numberNormalizer = new LazyProvider(phoneNumberFormatter, 7);
            LazyProvider contactLookup = new LazyProvider(new ProviderCombiner(numberNormalizer, phoneNumberFormatter, 3), 9);
            // Assigned before the mappers on the next lines because they capture this field's
            // current value.
            appComponent.permissionManagerProvider = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 20), 20);
            SwitchingProvider conversationMapper = new SwitchingProvider(applicationModule, new ProviderCombiner(appComponent.contextProvider, appComponent.permissionManagerProvider, 12), 13);
            SwitchingProvider threadMapper = new SwitchingProvider(applicationModule, new ProviderCombiner(appComponent.contextProvider, appComponent.permissionManagerProvider, 13), 16);
            // The conversation repository must exist before the sync repository, which takes it as
            // an argument.
            appComponent.conversationRepositoryProvider = new SwitchingProvider(applicationModule,
                    ConversationRepositoryImpl_Factory.create(appComponent.contextProvider, contactLookup, conversationMapper, threadMapper, appComponent.phoneNumberUtilsProvider),
                    9);
            // The cached id generator is wrapped once and then passed to the MMS mapper, the sync
            // repository and the message repository, so all three share one generator.
            SwitchingProvider messageIdGenerator = new SwitchingProvider(applicationModule, DoubleCheck.provider(MessageIdGeneratorProvider.instance), 17);
            SwitchingProvider mmsMapper = new SwitchingProvider(applicationModule, new ProviderGroup(appComponent.contextProvider, messageIdGenerator, appComponent.permissionManagerProvider, appComponent.preferencesProvider, 5), 14);
            SwitchingProvider recipientMapper = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 24), 15);
            SwitchingProvider messageMapper = new SwitchingProvider(applicationModule, new ProviderCombiner(appComponent.contextProvider, appComponent.permissionManagerProvider, 11), 10);
            SwitchingProvider attachmentMapper = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 22), 11);
            SwitchingProvider contactMapper = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 23), 12);
            // The sync repository takes most of the mappers built above, and the message and backup
            // repositories need it, so it comes before them.
            Provider syncRepository = DoubleCheck.provider(SyncRepositoryImpl_Factory.create(contentResolver, appComponent.conversationRepositoryProvider, conversationMapper, mmsMapper, recipientMapper, threadMapper, messageMapper, attachmentMapper, contactMapper, messageIdGenerator, appComponent.phoneNumberUtilsProvider, appComponent.rxPreferencesProvider));
            appComponent.syncRepositoryProvider = new SwitchingProvider(applicationModule, syncRepository, 27);
            // Created before the message repository and the notification manager, which both take
            // it.
            appComponent.composeStateProvider = new SwitchingProvider(applicationModule, DoubleCheck.provider(CachedIdHolderProvider.instance), 0);
            // Depends on syncRepositoryProvider, so it can only follow the sync repository.
            Provider messageRepository = DoubleCheck.provider(MessageRepositoryImpl_Factory.create(appComponent.composeStateProvider, appComponent.contextProvider, messageIdGenerator, appComponent.phoneNumberUtilsProvider, appComponent.preferencesProvider, appComponent.syncRepositoryProvider));
            appComponent.messageRepositoryProvider = new SwitchingProvider(applicationModule, messageRepository, 18);
            // Needs both the sync and message repositories, making it the last link in this data
            // chain.
            appComponent.backupRepositoryProvider = DoubleCheck.provider(BackupRepositoryImpl_Factory.create(appComponent.contextProvider,
                    moshi,
                    appComponent.preferencesProvider,
                    appComponent.syncRepositoryProvider,
                    appComponent.messageRepositoryProvider));
            appComponent.colorsProvider = DoubleCheck.provider(new ProviderCombiner(appComponent.contextProvider, appComponent.preferencesProvider, 0));
            // Takes the conversation and message repositories, preferences, permissions and
            // compose state, all of which are already assigned at this point.
            Provider notificationManager = DoubleCheck.provider(new ProviderFactory(appComponent.contextProvider,
                    appComponent.conversationRepositoryProvider,
                    appComponent.messageRepositoryProvider,
                    appComponent.preferencesProvider,
                    appComponent.permissionManagerProvider,
                    appComponent.composeStateProvider));
            appComponent.notificationManagerProvider = new SwitchingProvider(applicationModule, notificationManager, 19);
            appComponent.navigatorProvider = DoubleCheck.provider(new ServiceFactory(appComponent.contextProvider,
                    appComponent.notificationManagerProvider,
                    appComponent.permissionManagerProvider,
                    0));
            appComponent.blockingRepositoryProvider = new SwitchingProvider(applicationModule,
                    BlockingRepositoryImpl_Factory.create(appComponent.phoneNumberUtilsProvider),
                    4);
            // The blocking repository is wrapped in a LazyProvider here instead of being passed
            // directly.
            appComponent.contactsHelperProvider = DoubleCheck.provider(new ProviderCombiner(appComponent.preferencesProvider, new LazyProvider(appComponent.blockingRepositoryProvider, 3), 15));
            appComponent.fontProvider = DoubleCheck.provider(new LazyProvider(appComponent.contextProvider, 6));
            appComponent.billingManagerProvider = new SwitchingProvider(applicationModule, appComponent.subjectHolderProvider, 3);
            appComponent.contactAddedListenerProvider = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.contextProvider, 18), 6);
            appComponent.shortcutManagerProvider = new SwitchingProvider(applicationModule,
                    new ServiceFactory(appComponent.contextProvider, appComponent.conversationRepositoryProvider, appComponent.messageRepositoryProvider, 1),
                    26);
            // Combines the shortcut manager with the shared widget updater. It must be assigned
            // before the delete-conversations, mark-read and sync-messages providers, which all
            // take it.
            appComponent.updateBadgeProvider = new ProviderCombiner(appComponent.shortcutManagerProvider,
                    widgetUpdater,
                    10);
            appComponent.deleteConversationsProvider = new ProviderGroup(appComponent.conversationRepositoryProvider,
                    appComponent.notificationManagerProvider,
                    appComponent.messageRepositoryProvider,
                    appComponent.updateBadgeProvider,
                    0);
            appComponent.markReadProvider = new ServiceFactory(appComponent.messageRepositoryProvider,
                    appComponent.notificationManagerProvider,
                    appComponent.updateBadgeProvider,
                    4);
            // The logger provider is nested inside its own SwitchingProvider before being combined
            // with the rx preferences.
            appComponent.ratingManagerProvider = new SwitchingProvider(applicationModule,
                    new ProviderCombiner(appComponent.rxPreferencesProvider,
                            new SwitchingProvider(applicationModule,
                                    appComponent.loggerProvider,
                                    2),
                            14),
                    21);
            // Pairs the sync repository with badge updating.
            appComponent.syncMessagesProvider = new ProviderCombiner(appComponent.syncRepositoryProvider, appComponent.updateBadgeProvider, 9);
            Provider contactRepository = DoubleCheck.provider(ContactRepositoryImpl_Factory.create(appComponent.contextProvider,
                    appComponent.preferencesProvider));
            appComponent.contactRepositoryProvider = new SwitchingProvider(applicationModule, contactRepository, 7);
            // These last repositories depend on nothing built above, so their position does not
            // matter.
            appComponent.scheduledMessageRepoProvider = new SwitchingProvider(applicationModule, ScheduledMessageRepositoryImpl_Factory.create(), 24);
            appComponent.topDependencyProvider = new SwitchingProvider(applicationModule,
                    new LazyProvider(appComponent.contextProvider, 19),
                    1);
            appComponent.bookmarkMessageRepositoryProvider = new SwitchingProvider(applicationModule, BookmarkMessageRepositoryProvider.instance, 5);
            appComponent.recoveryRepositoryProvider = new SwitchingProvider(applicationModule, RecoveryMessageRepositoryProvider.instance, 22);
            return appComponent;
        }
    }

    @Override
    public void traverseChildren(View view, JSONObject json, ViewVisitor viewVisitor, boolean orderByZ) {
        // Only a ViewGroup has children; any other view returns without visiting anything.
        if (!(view instanceof ViewGroup viewGroup)) {
            return;
        }

        if (orderByZ) {
            // Group children by elevation and visit them from the lowest to the highest z.
            HashMap<Float, ArrayList<View>> childrenMap = new HashMap<>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Keys are boxed Float values compared with Float.equals. Because of that, -0.0
                // and 0.0 form separate groups, and sorting places -0.0 first.
                ArrayList<View> views = childrenMap.get(childAt.getZ());
                if (views == null) {
                    views = new ArrayList<>();
                    childrenMap.put(childAt.getZ(), views);
                }
                views.add(childAt);
            }

            ArrayList<Float> sortedKeys = new ArrayList<>(childrenMap.keySet());
            // Ascending order, so the lowest elevation is visited first and the highest last.
            Collections.sort(sortedKeys);
            for (Float f : sortedKeys) {
                // Every visit casts the visitor to ViewVisitorAdapter, so any other ViewVisitor
                // implementation fails with a ClassCastException.
                for (View childAt3 : childrenMap.get(f)) {
                    ((ViewVisitorAdapter) viewVisitor).visit(childAt3, this, json);
                }
            }
            return;
        }
        // Without z ordering, children are visited in plain index order.
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt2 = viewGroup.getChildAt(i2);
            ((ViewVisitorAdapter) viewVisitor).visit(childAt2, this, json);
        }
    }

    // Pushes a segment onto the rope stack, merging smaller neighbours so the stack stays ordered by size.
    public void pushRopeSegment(ByteStringNode byteString) {
        // A balanced node is placed as one unit. An unbalanced concatenation is split and its
        // halves are pushed left first, so bytes reach the stack in their original order.
        if (byteString.isBalanced()) {
            @SuppressWarnings("unchecked")
            Stack<ByteStringNode> stack = (Stack<ByteStringNode>) this.state;
            int bytesOnRightSide = byteString.size();
            int[] binarySearchRopeArray = ConcatenatedByteString.sizeThresholds;
            // Arrays.binarySearch returns -(insertion point) - 1 on a miss, and the next two lines
            // turn that into insertion point - 1. The result is the index of the largest threshold
            // not above the size. With thresholds {1, 2, 3, 5, 8} and size 4, the search returns
            // -4 and the index becomes 2.
            int rightSideIndex = Arrays.binarySearch(binarySearchRopeArray, bytesOnRightSide);
            if (rightSideIndex < 0) {
                rightSideIndex++;
                rightSideIndex = -rightSideIndex - 1;
            }
            // The threshold one step above the segment's own. In the {1, 2, 3, 5, 8} example with
            // size 4, this is 5.
            int individualRopeSegmentsOnRightSize = binarySearchRopeArray[rightSideIndex + 1];
            // An empty stack, or a top entry at least that large, lets the segment go on as is,
            // with no merging.
            if (stack.isEmpty() || stack.peek().size() >= individualRopeSegmentsOnRightSize) {
                stack.push(byteString);
            } else {
                int[] thresholds = ConcatenatedByteString.sizeThresholds;
                int minimumLeftSize = thresholds[rightSideIndex];

                // The top entry is always taken. Then any deeper entries smaller than the
                // segment's own threshold are joined on its left, because deeper entries hold
                // earlier bytes.
                ByteStringNode topSegment = stack.pop();
                ByteStringNode leftSegment = topSegment;
                while (!stack.isEmpty() && stack.peek().size() < minimumLeftSize) {
                    ByteStringNode nextLeft = stack.pop();
                    leftSegment = new ConcatenatedByteString(nextLeft, leftSegment);
                }
                // The collected left part comes before the new segment, so byte order is kept.
                ConcatenatedByteString newstr = new ConcatenatedByteString(leftSegment, byteString);
                // Keeps absorbing the entry below while it is smaller than the threshold one step
                // above the merged size. This re-bucketing runs again after each merge, because
                // the merged size grows.
                while (!stack.isEmpty()) {
                    int bytesOnLeftSideN = newstr.totalLength;
                    int[] binarySearchRopeArrayN = ConcatenatedByteString.sizeThresholds;
                    int leftSideIndexN = Arrays.binarySearch(binarySearchRopeArrayN, bytesOnLeftSideN);
                    if (leftSideIndexN < 0) {
                        leftSideIndexN++;
                        leftSideIndexN = -leftSideIndexN - 1;
                    }
                    // Moves up one threshold, matching the rightSideIndex + 1 lookup used for a
                    // single segment.
                    leftSideIndexN++;
                    int individualRopeSegmentsOnLeftSideN = binarySearchRopeArrayN[leftSideIndexN];
                    if (stack.peek().size() >= individualRopeSegmentsOnLeftSideN) {
                        break;
                    }
                    ByteStringNode left = stack.pop();
                    newstr = new ConcatenatedByteString(left, newstr);
                }
                // After merging, the combined node is pushed as one entry.
                stack.push(newstr);
            }
        } else if (byteString instanceof ConcatenatedByteString) {
            ConcatenatedByteString rightsiderope = (ConcatenatedByteString) byteString;
            this.pushRopeSegment(rightsiderope.left);
            this.pushRopeSegment(rightsiderope.right);
        } else {
            String s = String.valueOf(byteString.getClass());
            // The fixed prefix is exactly 49 characters, so the builder starts with room for the
            // whole message.
            StringBuilder sb = new StringBuilder(s.length() + 49);
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(s);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public void shiftDatePosition(int position) {
        // If position passes the upper index, both bounds rise by indexStep; if it falls below the
        // lower index, both drop by indexStep. Inside the window, nothing changes. Each call moves
        // the window at most one step, keeping its width. With bounds 0-4, a step of 5 and
        // position 7, the bounds become 5-9.
        DateTimePicker dateTimePicker = (DateTimePicker) this.state;
        if (position > dateTimePicker.upperIndex) {
            DateTimePicker tp = (DateTimePicker) this.state;
            tp.upperIndex = tp.upperIndex + tp.indexStep;
            tp.lowerIndex = tp.lowerIndex + tp.indexStep;
        } else if (position < dateTimePicker.lowerIndex) {
            DateTimePicker tp = (DateTimePicker) this.state;
            tp.upperIndex = tp.upperIndex - tp.indexStep;
            tp.lowerIndex = tp.lowerIndex - tp.indexStep;
        }
    }

    @Override
    public void notifyDateChanged() {
        // Nothing happens when no listener is set.
        DateTimePicker dateTimePicker = (DateTimePicker) this.state;
        DateCallback onDateChangedListener = dateTimePicker.onDateChangedListener;
        if (onDateChangedListener != null) {
            long timeInMillis = dateTimePicker.getDate();

            // The listener is cast to DateChangeListener and its target to ReminderDialog, whose
            // timeMillis then receives the picker's date. Other listener or target types fail with
            // a ClassCastException.
            DateChangeListener dateComparisonSelector = (DateChangeListener) onDateChangedListener;
            ((ReminderDialog) dateComparisonSelector.target).timeMillis = timeInMillis;
        }
    }


    /**
     * state must be the EAN13Writer made by the default constructor kind.
     */
    @Override
    public BitMatrix encode(String str, BarcodeFormat format, int width, int height) throws WriterException {
        // Passes null hints to the five-argument form.
        return encode(str, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String str, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Only UPC-A is accepted: the contents get a leading '0' and are handed to the wrapped writer.
        if (format != BarcodeFormat.UPC_A) {
            // For example, a QR_CODE request fails with the message "Can only encode UPC-A, but
            // got QR_CODE".
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // The leading zero turns a 12-digit UPC-A value into 13 characters, and the wrapped writer
        // is called with EAN-13 instead of the requested format.
        return ((EAN13Writer) this.state).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, width, height, hints);
    }
}
