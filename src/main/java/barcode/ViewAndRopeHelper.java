package barcode;

import bytestring.ByteStringNode;
import bytestring.ConcatenatedByteString;

import providers.CompositeProvider;
import providers.LazyProvider;

import combining.ProviderCombiner;
import combining.ProviderFactory;

import android.view.View;
import android.view.ViewGroup;

import callback.DateCallback;

import codec.BarcodeWriter;

import app.data.BookmarkMessageRepositoryProvider;
import app.data.CachedIdHolderProvider;
import app.data.DebugLoggerProvider;
import app.data.MessageIdGeneratorProvider;
import app.data.RecoveryMessageRepositoryProvider;
import app.data.SubjectHolderProvider;

import dispatch.Dispatcher;

import formats.FormatNames;

import grouping.ProviderGroup;

import holder.DateHolder;

import injection.AppComponent;
import app.injection.ApplicationModule;
import app.injection.ApplicationProvider;
import app.injection.ServiceFactoryA;
import app.injection.ServiceFactoryB;
import app.injection.SwitchingProvider;

import listener.DateChangeListener;

import matrix.CodeMatrix;

import app.navigation.ServiceFactory;

import picker.DateListener;

import scoping.ProviderWrapper;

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
 * ProductCodeWriter), so an instance only supports the methods matching how state was set; the
 * others fail with a cast or null-pointer exception.
 */
public final class ViewAndRopeHelper implements BarcodeWriter, ViewTraverserHost, DateListener {
    public Object state;

    /**
     * Kind 1 gives the screen-location buffer, 4 a Dispatcher, 5 an empty rope stack and 3 leaves
     * state null; any other value gives a ProductCodeWriter.
     */
    public ViewAndRopeHelper(int kind) {
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        this.state = new ProductCodeWriter(0);
                        return;
                    }
                    this.state = new Stack<>();
                    return;
                }
                this.state = new Dispatcher(14);
                return;
            }
            // With kind 3, state stays null and has to be assigned before any method that reads
            // it.
            return;
        }
        this.state = new int[2];
    }

    /**
     * Leaves state null, like kind 3.
     */
    public ViewAndRopeHelper() {
    }

    @Override
    public JSONObject getViewRect(View view) {
        // A null view maps to an all-zero rectangle instead of failing.
        if (view == null) {
            return ViewRectFactory.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // The int[2] buffer is shared and overwritten on every call, so x and y are read from it
        // before the next call.
        view.getLocationOnScreen((int[]) this.state);
        int[] loc = (int[]) this.state;
        return ViewRectFactory.create(loc[0], loc[1], width, height);
    }

    /**
     * Requires state to hold an ApplicationModule. Fields are assigned in dependency order: a
     * provider passed as an argument must already be assigned, or the later provider receives
     * null. Moving a line above its inputs therefore breaks the graph.
     */
    public AppComponent buildComponent() {
        ApplicationModule applicationModule = (ApplicationModule) this.state;
        if (applicationModule == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName().concat(" must be set"));
        } else {
            AppComponent appComponent = new AppComponent();
            appComponent.module = applicationModule;
            appComponent.debugLoggerProvider = ProviderWrapper.wrap(DebugLoggerProvider.instance);
            appComponent.applicationProvider0 = ProviderWrapper.wrap(new ApplicationProvider(applicationModule, 0));
            appComponent.lazy25 = ProviderWrapper.wrap(new LazyProvider(appComponent.applicationProvider0, 25));
            appComponent.switching25 = ProviderWrapper.wrap(new SwitchingProvider(applicationModule, appComponent.applicationProvider0, 25));
            appComponent.switching23 = ProviderWrapper.wrap(new SwitchingProvider(applicationModule, appComponent.switching25, 23));
            appComponent.serviceFactory10 = ProviderWrapper.wrap(new ServiceFactory(appComponent.applicationProvider0, appComponent.switching23, appComponent.switching25, 10));
            appComponent.subjectHolderProvider = ProviderWrapper.wrap(SubjectHolderProvider.instance);
            appComponent.serviceA10 = new ServiceFactoryA(appComponent, 10);
            appComponent.serviceA21 = new ServiceFactoryA(appComponent, 21);
            appComponent.serviceB2 = new ServiceFactoryB(appComponent, 2);
            appComponent.serviceB8 = new ServiceFactoryB(appComponent, 8);
            appComponent.serviceB9 = new ServiceFactoryB(appComponent, 9);
            appComponent.serviceB10 = new ServiceFactoryB(appComponent, 10);
            appComponent.serviceB11 = new ServiceFactoryB(appComponent, 11);
            appComponent.serviceB12 = new ServiceFactoryB(appComponent, 12);
            appComponent.serviceB13 = new ServiceFactoryB(appComponent, 13);
            appComponent.serviceA0 = new ServiceFactoryA(appComponent, 0);
            appComponent.serviceA1 = new ServiceFactoryA(appComponent, 1);
            appComponent.serviceA2 = new ServiceFactoryA(appComponent, 2);
            appComponent.serviceA3 = new ServiceFactoryA(appComponent, 3);
            appComponent.serviceA4 = new ServiceFactoryA(appComponent, 4);
            appComponent.serviceA5 = new ServiceFactoryA(appComponent, 5);
            appComponent.serviceA6 = new ServiceFactoryA(appComponent, 6);
            appComponent.serviceA7 = new ServiceFactoryA(appComponent, 7);
            appComponent.serviceA8 = new ServiceFactoryA(appComponent, 8);
            appComponent.serviceA9 = new ServiceFactoryA(appComponent, 9);
            appComponent.serviceA11 = new ServiceFactoryA(appComponent, 11);
            appComponent.serviceA12 = new ServiceFactoryA(appComponent, 12);
            appComponent.serviceA13 = new ServiceFactoryA(appComponent, 13);
            appComponent.serviceA14 = new ServiceFactoryA(appComponent, 14);
            appComponent.serviceA15 = new ServiceFactoryA(appComponent, 15);
            appComponent.serviceA16 = new ServiceFactoryA(appComponent, 16);
            appComponent.serviceA17 = new ServiceFactoryA(appComponent, 17);
            appComponent.serviceA18 = new ServiceFactoryA(appComponent, 18);
            appComponent.serviceA19 = new ServiceFactoryA(appComponent, 19);
            appComponent.serviceA20 = new ServiceFactoryA(appComponent, 20);
            appComponent.serviceA22 = new ServiceFactoryA(appComponent, 22);
            appComponent.serviceA23 = new ServiceFactoryA(appComponent, 23);
            appComponent.serviceA24 = new ServiceFactoryA(appComponent, 24);
            appComponent.serviceA25 = new ServiceFactoryA(appComponent, 25);
            appComponent.serviceA26 = new ServiceFactoryA(appComponent, 26);
            appComponent.serviceA27 = new ServiceFactoryA(appComponent, 27);
            appComponent.serviceA28 = new ServiceFactoryA(appComponent, 28);
            appComponent.serviceA29 = new ServiceFactoryA(appComponent, 29);
            appComponent.serviceB0 = new ServiceFactoryB(appComponent, 0);
            appComponent.serviceB1 = new ServiceFactoryB(appComponent, 1);
            appComponent.serviceB3 = new ServiceFactoryB(appComponent, 3);
            appComponent.serviceB4 = new ServiceFactoryB(appComponent, 4);
            appComponent.serviceB5 = new ServiceFactoryB(appComponent, 5);
            appComponent.serviceB6 = new ServiceFactoryB(appComponent, 6);
            appComponent.serviceB7 = new ServiceFactoryB(appComponent, 7);
            appComponent.lazy5 = ProviderWrapper.wrap(new LazyProvider(appComponent.serviceFactory10, 5));
            SwitchingProvider switchingProvider;
            // The local switchingProvider holds switching28 here and is reassigned to switching20
            // further down, so the ServiceFactory built next receives switching28.
            appComponent.switching28 = switchingProvider = new SwitchingProvider(applicationModule,
                    new LazyProvider(appComponent.applicationProvider0, 21),
                    28);
            appComponent.serviceFactory9 = ProviderWrapper.wrap(new ServiceFactory(appComponent.applicationProvider0, appComponent.serviceFactory10, switchingProvider, 9));
            appComponent.lazy4 = ProviderWrapper.wrap(new LazyProvider(appComponent.applicationProvider0, 4));
            appComponent.applicationProvider1 = ProviderWrapper.wrap(new ApplicationProvider(applicationModule, 1));
            appComponent.switching8 = new SwitchingProvider(applicationModule, appComponent.applicationProvider0, 8);
            LazyProvider lazyProvider10 = new LazyProvider(appComponent.lazy25, 10);
            LazyProvider lazyProvider;
            appComponent.lazy7 = lazyProvider = new LazyProvider(lazyProvider10,
                    7);
            ProviderCombiner providerCombiner;
            // providerCombiner is reused in the same way. It holds this combiner first, then
            // combined13, combined11 and finally combined10, and each use reads whichever was
            // assigned last.
            appComponent.lazy9 = new LazyProvider(providerCombiner = new ProviderCombiner(lazyProvider,
                    lazyProvider10,
                    3),
                    9);
            appComponent.switching20 = switchingProvider = new SwitchingProvider(applicationModule,
                    new LazyProvider(appComponent.applicationProvider0, 20),
                    20);
            appComponent.switching13 = new SwitchingProvider(applicationModule,
                    new ProviderCombiner(appComponent.applicationProvider0,
                            switchingProvider,
                            12),
                    13);
            // switchingProvider is switching20 at this point, so both combined13 and the combiner
            // inside switching13 wrap switching20.
            appComponent.combined13 = providerCombiner = new ProviderCombiner(appComponent.applicationProvider0, switchingProvider, 13);
            appComponent.switching16 = new SwitchingProvider(applicationModule, providerCombiner, 16);
            appComponent.conversationRepositoryBinding = new SwitchingProvider(applicationModule,
                    ConversationRepositoryImpl_Factory.create(appComponent.applicationProvider0, appComponent.lazy9, appComponent.switching13, appComponent.switching16, appComponent.lazy25),
                    9);
            appComponent.messageIdGeneratorBinding = new SwitchingProvider(applicationModule,
                    ProviderWrapper.wrap(MessageIdGeneratorProvider.instance),
                    17);
            appComponent.group5 = new ProviderGroup(appComponent.applicationProvider0, appComponent.messageIdGeneratorBinding, appComponent.switching20, appComponent.serviceFactory10, 5);
            appComponent.switching14 = new SwitchingProvider(applicationModule, appComponent.group5, 14);
            appComponent.lazy24 = new LazyProvider(appComponent.applicationProvider0, 24);
            appComponent.switching15 = new SwitchingProvider(applicationModule, appComponent.lazy24, 15);
            appComponent.combined11 = providerCombiner = new ProviderCombiner(appComponent.applicationProvider0, appComponent.switching20, 11);
            appComponent.switching10 = new SwitchingProvider(applicationModule, providerCombiner, 10);
            appComponent.lazy22 = new LazyProvider(appComponent.applicationProvider0, 22);
            appComponent.switching11 = new SwitchingProvider(applicationModule, appComponent.lazy22, 11);
            appComponent.lazy23 = new LazyProvider(appComponent.applicationProvider0, 23);
            appComponent.switching12 = new SwitchingProvider(applicationModule, appComponent.lazy23, 12);
            // This takes most of the switching providers built above. syncRepositoryBinding wraps
            // it, and the message and backup repositories need that binding, so it has to come
            // before them.
            appComponent.syncRepositoryProvider = ProviderWrapper.wrap(SyncRepositoryImpl_Factory.create(appComponent.switching8, appComponent.conversationRepositoryBinding, appComponent.switching13, appComponent.switching14, appComponent.switching15, appComponent.switching16, appComponent.switching10, appComponent.switching11, appComponent.switching12, appComponent.messageIdGeneratorBinding, appComponent.lazy25, appComponent.switching23));
            appComponent.syncRepositoryBinding = new SwitchingProvider(applicationModule, appComponent.syncRepositoryProvider, 27);
            appComponent.cachedIdHolderProvider = ProviderWrapper.wrap(CachedIdHolderProvider.instance);
            appComponent.cachedIdHolderBinding = new SwitchingProvider(applicationModule, appComponent.cachedIdHolderProvider, 0);
            appComponent.messageRepositoryProvider = ProviderWrapper.wrap(MessageRepositoryImpl_Factory.create(appComponent.cachedIdHolderBinding, appComponent.applicationProvider0, appComponent.messageIdGeneratorBinding, appComponent.lazy25, appComponent.serviceFactory10, appComponent.syncRepositoryBinding));
            appComponent.messageRepositoryBinding = new SwitchingProvider(applicationModule, appComponent.messageRepositoryProvider, 18);
            appComponent.backupRepositoryProvider = ProviderWrapper.wrap(BackupRepositoryImpl_Factory.create(appComponent.applicationProvider0,
                    appComponent.applicationProvider1,
                    appComponent.serviceFactory10,
                    appComponent.syncRepositoryBinding,
                    appComponent.messageRepositoryBinding));
            appComponent.combined0 = ProviderWrapper.wrap(new ProviderCombiner(appComponent.applicationProvider0, appComponent.serviceFactory10, 0));
            appComponent.providerFactory = ProviderWrapper.wrap(new ProviderFactory(appComponent.applicationProvider0,
                    appComponent.combined0,
                    appComponent.conversationRepositoryBinding,
                    appComponent.serviceFactory10,
                    appComponent.messageRepositoryBinding,
                    appComponent.switching20,
                    appComponent.lazy25));
            appComponent.switching19 = new SwitchingProvider(applicationModule, appComponent.providerFactory, 19);
            appComponent.serviceFactory0 = ProviderWrapper.wrap(new ServiceFactory(appComponent.applicationProvider0,
                    appComponent.switching19,
                    appComponent.switching20,
                    0));
            appComponent.lazy0 = new LazyProvider(appComponent.applicationProvider0, 0);
            appComponent.lazy1 = new LazyProvider(appComponent.applicationProvider0, 1);
            appComponent.blockingRepositoryBinding = new SwitchingProvider(applicationModule,
                    BlockingRepositoryImpl_Factory.create(appComponent.lazy25),
                    4);
            appComponent.lazy3 = new LazyProvider(appComponent.blockingRepositoryBinding, 3);
            appComponent.lazy2 = new LazyProvider(appComponent.applicationProvider0, 2);
            appComponent.aggregateProvider = ProviderWrapper.wrap(new CompositeProvider(appComponent.serviceFactory10, appComponent.lazy0, appComponent.lazy1, appComponent.lazy3, appComponent.lazy2));
            appComponent.lazy6 = ProviderWrapper.wrap(new LazyProvider(appComponent.applicationProvider0, 6));
            appComponent.subjectHolderBinding = new SwitchingProvider(applicationModule, appComponent.subjectHolderProvider, 3);
            appComponent.switching6 = new SwitchingProvider(applicationModule, new LazyProvider(appComponent.applicationProvider0, 18), 6);
            appComponent.switching26 = new SwitchingProvider(applicationModule,
                    new ServiceFactory(appComponent.applicationProvider0, appComponent.conversationRepositoryBinding, appComponent.messageRepositoryBinding, 1),
                    26);
            appComponent.combined10 = providerCombiner = new ProviderCombiner(appComponent.switching26,
                    appComponent.switching28,
                    10);
            // providerCombiner is combined10 here, assigned just above.
            appComponent.group0 = new ProviderGroup(appComponent.conversationRepositoryBinding,
                    appComponent.switching19,
                    appComponent.messageRepositoryBinding,
                    providerCombiner,
                    0);
            appComponent.serviceFactory4 = new ServiceFactory(appComponent.messageRepositoryBinding,
                    appComponent.switching19,
                    appComponent.combined10,
                    4);
            // The debug-logger switching provider is created inline and is reachable only through
            // this combiner.
            appComponent.switching21 = new SwitchingProvider(applicationModule,
                    new ProviderCombiner(appComponent.switching23,
                            new SwitchingProvider(applicationModule,
                                    appComponent.debugLoggerProvider,
                                    2),
                            14),
                    21);
            appComponent.combined9 = new ProviderCombiner(appComponent.syncRepositoryBinding, appComponent.combined10, 9);
            appComponent.contactRepositoryProvider = ProviderWrapper.wrap(ContactRepositoryImpl_Factory.create(appComponent.applicationProvider0,
                    appComponent.serviceFactory10));
            appComponent.contactRepositoryBinding = new SwitchingProvider(applicationModule, appComponent.contactRepositoryProvider, 7);
            appComponent.scheduledMessageRepositoryBinding = new SwitchingProvider(applicationModule, ScheduledMessageRepositoryImpl_Factory.create(), 24);
            appComponent.switching1 = new SwitchingProvider(applicationModule,
                    new LazyProvider(appComponent.applicationProvider0, 19),
                    1);
            appComponent.bookmarkMessageRepositoryBinding = new SwitchingProvider(applicationModule, BookmarkMessageRepositoryProvider.instance, 5);
            appComponent.recoveryMessageRepositoryBinding = new SwitchingProvider(applicationModule, RecoveryMessageRepositoryProvider.instance, 22);
            return appComponent;
        }
    }

    /**
     * Visits the direct children of a ViewGroup through the visitor, which must be a
     * ViewVisitorAdapter. Any other view has no children, so nothing is visited.
     */
    @Override
    public void traverseChildren(View view, JSONObject json, ViewVisitor viewVisitor, boolean orderByZ) {
        if (!(view instanceof ViewGroup viewGroup)) {
            return;
        }

        if (orderByZ) {
            // Group children by elevation and visit them from the lowest to the highest z.
            HashMap<Float, ArrayList<View>> childrenMap = new HashMap<>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Keys are boxed Floats, so children with equal z share one list. Float.equals
                // keeps 0.0 and -0.0 apart and treats NaN as equal to itself.
                ArrayList<View> views = childrenMap.get(childAt.getZ());
                if (views == null) {
                    views = new ArrayList<>();
                    childrenMap.put(childAt.getZ(), views);
                }
                // Children are appended in index order, so siblings with the same z keep their
                // layout order.
                views.add(childAt);
            }

            ArrayList<Float> sortedKeys = new ArrayList<>(childrenMap.keySet());
            // Float ordering puts -0.0 before 0.0 and NaN after every other value.
            Collections.sort(sortedKeys);
            for (Float f : sortedKeys) {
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
        // Balanced nodes go onto the stack. Unbalanced concatenations are split and their halves
        // pushed one by one.
        if (byteString.isBalanced()) {
            @SuppressWarnings("unchecked")
            Stack<ByteStringNode> stack = (Stack<ByteStringNode>) this.state;
            int bytesOnRightSide = byteString.size();
            int[] binarySearchRopeArray = ConcatenatedByteString.sizeThresholds;
            int rightSideIndex = Arrays.binarySearch(binarySearchRopeArray, bytesOnRightSide);
            // On a miss, binarySearch returns -(insertion point) - 1, and the two steps turn that
            // into insertion point - 1, the largest threshold not above the size. Example: a size
            // between thresholds[2] and thresholds[3] gives -4, then 2.
            if (rightSideIndex < 0) {
                rightSideIndex++;
                rightSideIndex = -rightSideIndex - 1;
            }
            // The array needs a threshold above every segment size, or index + 1 runs past its
            // end.
            int individualRopeSegmentsOnRightSize = binarySearchRopeArray[rightSideIndex + 1];
            // The segment is pushed unchanged only when the top is at least the next threshold up,
            // which keeps sizes falling from bottom to top.
            if (stack.isEmpty() || stack.peek().size() >= individualRopeSegmentsOnRightSize) {
                stack.push(byteString);
            } else {
                int[] thresholds = ConcatenatedByteString.sizeThresholds;
                int minimumLeftSize = thresholds[rightSideIndex];

                // The top and any smaller entries below it are joined first. Each one popped goes
                // on the left, so the bytes keep the order they were pushed in.
                ByteStringNode topSegment = stack.pop();
                ByteStringNode leftSegment = topSegment;
                while (!stack.isEmpty() && stack.peek().size() < minimumLeftSize) {
                    ByteStringNode nextLeft = stack.pop();
                    leftSegment = new ConcatenatedByteString(nextLeft, leftSegment);
                }
                ConcatenatedByteString newstr = new ConcatenatedByteString(leftSegment, byteString);
                // The merged node keeps absorbing stack entries until the top is at least the
                // threshold above the node's own length.
                while (!stack.isEmpty()) {
                    int bytesOnLeftSideN = newstr.totalLength;
                    int[] binarySearchRopeArrayN = ConcatenatedByteString.sizeThresholds;
                    int leftSideIndexN = Arrays.binarySearch(binarySearchRopeArrayN, bytesOnLeftSideN);
                    if (leftSideIndexN < 0) {
                        leftSideIndexN++;
                        leftSideIndexN = -leftSideIndexN - 1;
                    }
                    // Step past the largest threshold not above the length to the next higher one.
                    leftSideIndexN++;
                    int individualRopeSegmentsOnLeftSideN = binarySearchRopeArrayN[leftSideIndexN];
                    if (stack.peek().size() >= individualRopeSegmentsOnLeftSideN) {
                        break;
                    }
                    ByteStringNode left = stack.pop();
                    newstr = new ConcatenatedByteString(left, newstr);
                }
                stack.push(newstr);
            }
        } else if (byteString instanceof ConcatenatedByteString) {
            // Left half first, then right, so the bytes stay in order.
            ConcatenatedByteString rightsiderope = (ConcatenatedByteString) byteString;
            this.pushRopeSegment(rightsiderope.left);
            this.pushRopeSegment(rightsiderope.right);
        } else {
            // Any other node type is rejected with IllegalArgumentException.
            String s = String.valueOf(byteString.getClass());
            StringBuilder sb = new StringBuilder(s.length() + 49);
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(s);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Moves the visible index window by one indexStep when position falls outside it; a position
     * inside leaves it unchanged. Example: lower 0, upper 4, step 5 and position 6 give 5..9. Only
     * one step is taken per call, so position 12 would still lie outside afterwards.
     */
    @Override
    public void shiftDatePosition(int position) {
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
        DateTimePicker dateTimePicker = (DateTimePicker) this.state;
        DateCallback onDateChangedListener = dateTimePicker.onDateChangedListener;
        if (onDateChangedListener != null) {
            long timeInMillis = dateTimePicker.getDate();

            DateChangeListener dateComparisonSelector = (DateChangeListener) onDateChangedListener;
            ((DateHolder) dateComparisonSelector.target).timeMillis = timeInMillis;
        }
    }


    /**
     * state must be the ProductCodeWriter made by the default constructor kind.
     */
    @Override
    public CodeMatrix encodeUpcA(String str, int format, int width, int height, Map hints) {
        // Only UPC-A is accepted: the contents get a leading '0' and are handed to the wrapped writer.
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(FormatNames.nameOf(format)));
        }
        // The leading zero turns a 12-digit UPC-A value into 13 characters, and the wrapped writer
        // is called with format 8 instead of the requested one.
        return ((ProductCodeWriter) this.state).encodeUpcA("0".concat(String.valueOf(str)), 8, width, height, hints);
    }
}
