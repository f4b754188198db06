/*
 * Bundles many small callbacks into one class. Each instance pairs a kind number with a target
 * object, and the interface method that a library or Rx stream invokes casts target to the type
 * its branch needs and forwards the call. Methods that switch on kind route to presenters, view
 * models, billing handlers and ad handlers; the rest ignore kind and always treat target as one
 * fixed type. The creator must pick a kind and target that match, because a mismatch fails with
 * ClassCastException only when the callback fires. Instances keep no state beyond the two final
 * fields.
 */
package app.crashlytics2;

import L5.ConstructorTagJ;
import L5.ConstructorTagK;

import android.content.BroadcastReceiver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.LanguageActivity;
import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText;
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupPresenter;
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupView;
import com.soltetix.chating.textmessenger.sms.feature.blocking.numbers.BlockedNumbersPresenter;
import com.soltetix.chating.textmessenger.sms.feature.blocking.numbers.BlockedNumbersView;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsContract;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsViewModel;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoPresenter;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoView;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledViewModel;
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity;
import com.soltetix.chating.textmessenger.sms.receiver.BlockThreadReceiver;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import app.core.ConsentGatheringCompleteListener;
import app.core.ConsentManager;
import app.util3.AppUtils;
import a8.Function0;
import i7.FileWatcher;
import i7.ListenerRemoval;
import i7.PreferenceChangeListener;
import i7.Preferences;
import j5.RolloutsStore;
import n9.Charsets;
import p1.BillingResult;
import p6.Logger;
import P0.AdViewBinding;
import P7.SelectionStrategy;
import R.InputContent;
import R.OnCommitContentListener;
import Z.DispatchingFunction;
import z6.Intrinsics;

public final class DispatchingCallback implements Continuation, SuccessContinuation, L2.e_2, ConsentInformation.OnConsentInfoUpdateFailureListener, NativeAd.OnNativeAdLoadedListener, p1.r_2, OnCommitContentListener, Action, Consumer, ObservableOnSubscribe, Predicate, OnSuccessListener {

    /**
     * Chooses the branch in accept, j, onNativeAdLoaded, run and then(Task); the other methods
     * ignore it.
     */
    public final int kind;

    /**
     * Cast on each call to the type the current branch expects, such as a presenter, an activity,
     * a Cursor or a CountDownLatch.
     */
    public final Object target;

    public DispatchingCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onCommitContent(InputContent inputContent, int flags, Bundle bundle) {
        TextSMSEditText textSMSEditText = (TextSMSEditText) this.target;
        int stable = TextSMSEditText.$stable;
        Intrinsics.p(textSMSEditText, "this$0");
        Intrinsics.p(inputContent, "inputContentInfo");
        // Content counts as handled at once when flag bit 1 is clear or the SDK is below 25, and
        // the work is delegated only when the bit is set on SDK 25 or later. For example, flags 1
        // on SDK 30 goes to the DispatchingFunction, while flags 0 returns true without calling
        // it.
        boolean handled = (flags & 1) == 0 || Build.VERSION.SDK_INT < 25;
        if (!handled) {
            Boolean bool = (Boolean) AppUtils.invokeOrNull(true, new DispatchingFunction(3, inputContent, textSMSEditText));
            // A null result from invokeOrNull counts as not handled.
            handled = bool != null ? bool.booleanValue() : false;
        }
        return handled;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 13, 14, 15, 17, 18 and 19 reach presenters and view models. Every other kind, 16
        // included, treats target as a BroadcastReceiver.PendingResult for BlockThreadReceiver.
        switch (this.kind) {
            case 13:
                BackupPresenter.handleViewEvent((BackupView) this.target, obj);
                break;
            case 14:
                BackupPresenter.handleEvent((BackupPresenter) this.target, obj);
                break;
            case 15:
                BlockedNumbersPresenter.handleViewEvent((BlockedNumbersView) this.target, obj);
                break;
            case 17:
                ContactsViewModel.handleViewEvent((ContactsContract) this.target, obj);
                break;
            case 18:
                ConversationInfoPresenter.handleViewEvent((ConversationInfoView) this.target, obj);
                break;
            case 19:
                ScheduledViewModel.handleEvent((ScheduledViewModel) this.target, obj);
                break;
            default:
                BlockThreadReceiver.handleResult((BroadcastReceiver.PendingResult) this.target, obj);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Casts target to L5.k_2 whatever kind is, encodes the event as a string and turns that
        // string into bytes with Charsets.a.
        L5.k_2 eventLogger = (L5.k_2) this.target;
        ConstructorTagJ constructorTagJ = (ConstructorTagJ) obj;
        eventLogger.getClass();
        String encoded = ConstructorTagK.b.k(constructorTagJ);
        Intrinsics.o(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        constructorTagJ.a.name();
        byte[] bytes = encoded.getBytes(Charsets.a);
        Intrinsics.o(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Preferences preferences = (Preferences) this.target;
        Intrinsics.p(preferences, "this$0");
        // The listener passes preference changes to this emitter. A ListenerRemoval for the same
        // preferences and listener is handed to the emitter before the listener is registered.
        PreferenceChangeListener listener = new PreferenceChangeListener(emitter);
        emitter.d(new ListenerRemoval(preferences, listener));
        preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void j(BillingResult billingResult, List list) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 9:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                List productIds = SubscriptionActivity.productIds;
                Intrinsics.p(subscriptionActivity, "this$0");
                Intrinsics.p(billingResult, "billingResult");
                Intrinsics.p(list, "purchaseList");
                // Only a billingResult whose a is 0 updates state; any other value leaves the
                // stored purchases and flags as they were.
                if (billingResult.a == 0) {
                    boolean hasPurchases = !((Collection) list).isEmpty();
                    s9.t_2 purchases = subscriptionActivity.purchases;
                    if (hasPurchases) {
                        // The list is stored first and the loop reads it back through getValue(),
                        // so the flags follow what was stored.
                        purchases.c(list);
                        for (Purchase purchase : (List<Purchase>) purchases.getValue()) {
                            // The checks run in a fixed order, and only the first matching text
                            // applies to a purchase. For example, a b() containing "six_month"
                            // sets sixMonthPurchased and calls onSixMonthPurchased; text matching
                            // none of the four changes no flag.
                            if (purchase.b().contains("one_month")) {
                                subscriptionActivity.oneMonthPurchased = true;
                                subscriptionActivity.onOneMonthPurchased();
                            } else if (purchase.b().contains("three_month")) {
                                subscriptionActivity.threeMonthPurchased = true;
                                subscriptionActivity.onThreeMonthPurchased();
                            } else if (purchase.b().contains("six_month")) {
                                subscriptionActivity.sixMonthPurchased = true;
                                subscriptionActivity.onSixMonthPurchased();
                            } else if (purchase.b().contains("one_year")) {
                                subscriptionActivity.oneYearPurchased = true;
                                subscriptionActivity.onOneYearPurchased();
                            }
                            purchase.b().toString();
                        }
                    } else {
                        // An empty list replaces the stored purchases with SelectionStrategy.a
                        // instead of the list that was passed in.
                        purchases.c(SelectionStrategy.a);
                    }
                }
                break;
            default:
                TextSMSApplication textSMSApplication = (TextSMSApplication) obj;
                FirebaseAnalytics firebaseAnalytics = TextSMSApplication.firebaseAnalytics;
                Intrinsics.p(textSMSApplication, "this$0");
                Intrinsics.p(billingResult, "billingResult");
                Intrinsics.p(list, "purchases");
                // Purchases reach the application only when billingResult.a is 0; other results
                // are dropped.
                if (billingResult.a == 0) {
                    textSMSApplication.handlePurchases(list);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentGatheringCompleteListener listener = (ConsentGatheringCompleteListener) this.target;
        Logger logger = ConsentManager.logger;
        Intrinsics.p(listener, "$onConsentGatheringCompleteListener");
        // The listener hears of completion even when the consent update fails; formError is not
        // read.
        listener.onConsentGatheringComplete();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 8:
                LanguageActivity languageActivity = (LanguageActivity) obj;
                int stable = LanguageActivity.$stable;
                Intrinsics.p(languageActivity, "this$0");
                Intrinsics.p(nativeAd, "nativeAd");
                // An ad that arrives while the activity is destroyed, finishing or being recreated
                // is destroyed at once, and nothing is shown.
                if (languageActivity.isDestroyed() || languageActivity.isFinishing() || languageActivity.isChangingConfigurations()) {
                    nativeAd.destroy();
                } else {
                    // The previous ad is destroyed before the new one takes its place, so the
                    // field keeps only the newest ad.
                    NativeAd previousAd = languageActivity.nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    languageActivity.nativeAd = nativeAd;
                    // Registers each asset view with the ad view, then fills it. A missing body,
                    // call to action or advertiser gets visibility 4 (INVISIBLE) and keeps its
                    // space, while a missing icon gets 8 (GONE) and gives its space up.
                    AdViewBinding binding = AdViewBinding.inflate(languageActivity.getLayoutInflater());
                    NativeAdView nativeAdView = (NativeAdView) binding.root;
                    Intrinsics.o(nativeAdView, "getRoot(...)");
                    nativeAdView.setMediaView((MediaView) binding.mediaView);
                    nativeAdView.setHeadlineView((TextView) binding.headline);
                    nativeAdView.setBodyView((TextView) binding.body);
                    nativeAdView.setCallToActionView((Button) binding.callToAction);
                    nativeAdView.setIconView((ImageView) binding.icon);
                    nativeAdView.setAdvertiserView((TextView) binding.advertiser);
                    ((TextView) binding.headline).setText(nativeAd.getHeadline());
                    ((TextView) binding.body).setVisibility(nativeAd.getBody() != null ? 0 : 4);
                    ((TextView) binding.body).setText(nativeAd.getBody());
                    ((Button) binding.callToAction).setVisibility(nativeAd.getCallToAction() != null ? 0 : 4);
                    ((Button) binding.callToAction).setText(nativeAd.getCallToAction());
                    ((ImageView) binding.icon).setVisibility(nativeAd.getIcon() == null ? 8 : 0);
                    NativeAd.Image icon = nativeAd.getIcon();
                    // The drawable is set only when both the image and its drawable exist;
                    // otherwise the icon view keeps what it showed.
                    if (icon != null) {
                        Drawable drawable = icon.getDrawable();
                        if (drawable != null) {
                            ((ImageView) binding.icon).setImageDrawable(drawable);
                        }
                    }
                    ((TextView) binding.advertiser).setVisibility(nativeAd.getAdvertiser() != null ? 0 : 4);
                    ((TextView) binding.advertiser).setText(nativeAd.getAdvertiser());
                    // setNativeAd runs after every asset view is registered and filled. The
                    // container is then emptied before the new view is added, so it holds one ad
                    // view.
                    nativeAdView.setNativeAd(nativeAd);
                    ((FrameLayout) languageActivity.findViewById(R.id.ads_container)).removeAllViews();
                    ((FrameLayout) languageActivity.findViewById(R.id.ads_container)).addView((NativeAdView) binding.root);
                }
                break;
            case 16:
                // Kind 16 goes to ContactsActivity, and any kind other than 8 and 16 goes to
                // SettingsActivity.
                ContactsActivity.onNativeAdLoaded((ContactsActivity) obj, nativeAd);
                break;
            default:
                SettingsActivity.onNativeAdLoaded((SettingsActivity) obj, nativeAd);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public final void run() {
        // Each kind releases something: 12 closes the cursor, 21 runs the stored function, and any
        // other kind stops the file observer.
        switch (this.kind) {
            case 12:
                Cursor cursor = (Cursor) this.target;
                Intrinsics.p(cursor, "$this_asFlowable");
                cursor.close();
                break;
            case 21:
                Function0 function0 = (Function0) this.target;
                Intrinsics.p(function0, "$tmp0");
                function0.invoke();
                break;
            default:
                FileObserver observer = (FileWatcher) this.target;
                int stable = FileWatcher.$stable;
                Intrinsics.p(observer, "this$0");
                observer.stopWatching();
                break;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // equals is called on the argument, so a null item throws NullPointerException instead of
        // returning false.
        return obj.equals(this.target);
    }

    @Override
    public final Task then(Object obj) {
        H5.h_2 container = (H5.h_2) this.target;
        H5.f_2 fetchResult = (H5.f_2) obj;
        int[] values = H5.i_2.k;
        // Returns a task already completed with target, whatever fetch result arrives.
        return Tasks.forResult(container);
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                // Kind 0 yields true for any successful task, whether or not the report file could
                // be deleted, and false for a failed one.
                case 0: {
                    ((RolloutsStore) this.target).getClass();
                    boolean sent;
                    if (task.isSuccessful()) {
                        SessionReport report = (SessionReport) task.getResult();
                        String sessionId = report.sessionId;
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        File reportFile = report.reportFile;
                        if (reportFile.delete()) {
                            reportFile.getPath();
                            Log.isLoggable("FirebaseCrashlytics", 3);
                        } else {
                            reportFile.getPath();
                        }
                        sent = true;
                    } else {
                        task.getException();
                        sent = false;
                    }
                    return sent;
                }
                case 1: {
                    CountDownLatch countDownLatch = (CountDownLatch) this.target;
                    ExecutorService executorService = TaskAwaiter.continuationExecutor;
                    // Counting down releases any thread waiting on this latch; the continuation's
                    // own result is null.
                    countDownLatch.countDown();
                    return null;
                }
                case 2:
                    // Kind 2 runs the callable now and returns its task, so the chain continues
                    // with that task. Kind 3 runs the runnable and returns a task already
                    // completed with null.
                    return (Task) ((Callable) this.target).call();
                case 3:
                    ((Runnable) this.target).run();
                    return Tasks.forResult(null);
                default: {
                    ((l.x_2) this.target).getClass();
                    // getResult(IOException.class) rethrows, unchanged, an IOException that failed
                    // the task.
                    BaseBundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle != null) {
                        // Keys are checked in order: registration_id wins over unregistered, and
                        // either is returned before error is read. For example, error "RST" alone
                        // throws INSTANCE_ID_RESET, and error "X" throws IOException("X"). A
                        // bundle with none of the three keys, or no bundle at all, throws
                        // SERVICE_NOT_AVAILABLE.
                        String string = bundle.getString("registration_id");
                        if (string != null) {
                            return string;
                        }
                        String string2 = bundle.getString("unregistered");
                        if (string2 != null) {
                            return string2;
                        }
                        String string3 = bundle.getString("error");
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string3 != null) {
                            throw new IOException(string3);
                        }
                        bundle.toString();
                        new Throwable();
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        } catch (Throwable th) {
            // Any failure, IOException included, leaves through rethrow unchanged instead of
            // wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
