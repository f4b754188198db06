/*
 * Routes many unrelated callback interfaces through one class, covering media track selection,
 * analytics listeners, database writes, billing, consent, Rx and task continuations. Each instance
 * captures an integer kind and two objects; whichever callback fires casts receiver and payload to
 * the types it expects and acts on them. Methods with several variants switch on kind and the rest
 * ignore it, so a caller must pair each kind with matching receiver and payload types or a
 * ClassCastException follows. Instances hold no mutable state; callbacks change fields on the
 * captured objects or static fields instead.
 */
package app.dispatch;

import B3.P_2;

import D5.g_2;
import D5.r_2;

import G5.f_2;

import N3.k_2;
import N3.n_2;
import N3.o_2;

import N4.K_2;
import N4.q0_2;
import N4.r0_2;

import Q3.l_2;
import Q3.m_2;

import R3.y_2;

import T2.i_2;

import Y2.C0_2;
import Y2.N_2;
import Y2.O_2;
import Y2.Q0_2;

import Z2.c_2;
import Z2.s_2;
import Z2.w_2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.billing.subscription.SubscriptionLoadingDialog;
import app.billing.subscription.SubscriptionProgressDialog;
import app.core.AppState;
import app.core.ConsentDismissListener;
import app.core.ConsentGatheringCompleteListener;
import app.core.ConsentManager;
import app.util2.AppUtils;

import com.android.billingclient.api.Purchase;
import com.facebook.internal.t_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeView;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeViewModel;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoPresenter;
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoView;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.realm.E_2;
import io.realm.F_2;
import io.realm.Y_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import p1.BillingResult;

import p9.H_2;

import q2.h_2;

import r2.e_2;

import u9.u_2;

import w9.d_2;

import z6.Intrinsics;

/**
 * Each implemented interface contributes one method. An instance is only meaningful for the one
 * callback its kind and captured objects were built for; invoking another method on it will fail
 * on a cast.
 */
public final class CallbackDispatcher
        implements h_2,
        V2.b_2,
        l_2,
        m_2,
        N3.l_2,
        x5.a_2,
        Continuation,
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        E_2,
        SingleOnSubscribe,
        Consumer,
        Predicate,
        OnCompleteListener {

    /**
     * Selects the branch in d, execute, invoke, onComplete and then; the other methods ignore it.
     */
    public final int kind;
    /**
     * The object the callback acts on; its type depends on which callback and kind this instance
     * serves.
     */
    public final Object receiver;
    /**
     * The second captured value, such as a key, an intent, a date or a nested task, cast per
     * callback like receiver.
     */
    public final Object payload;

    public CallbackDispatcher(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Runs as the kind 20 continuation. It removes the string payload from the receiver's b while
     * holding the receiver's monitor, so it cannot interleave with other code that synchronizes on
     * the same receiver. The task argument is not read.
     */
    private void removeEntry(Task task) {
        r_2 receiver = (r_2)this.receiver;
        String key = (String)this.payload;
        synchronized (receiver) {
            receiver.b.remove(key);
        }
    }

    /**
     * Builds an event bundle holding the flags plus a sparse array. Each flagged id maps to the
     * matching entry in the receiver's e, and the bundle is passed with the payload to the
     * listener's d.
     */
    @Override
    public void a(Object obj, Q3.h_2 flags) {
        s_2 item = (s_2)this.receiver;
        C0_2 item2 = (C0_2)this.payload;
        c_2 listener = (c_2)obj;
        SparseArray<Z2.b_2> sparseArray2 = item.e;
        a2.c_2 events = new a2.c_2();
        events.a = flags;
        SparseBooleanArray sparseBooleanArray = flags.a;
        int j2 = sparseBooleanArray.size();
        // Sized to the flag count because exactly one entry is appended per flag.
        SparseArray<Z2.b_2> sparseArray3 = new SparseArray<Z2.b_2>(j2);
        for (int i = 0; i < sparseBooleanArray.size(); ++i) {
            int j = flags.a(i);
            Z2.b_2 eventTime = (Z2.b_2)sparseArray2.get(j);
            // Throws NullPointerException when a flagged id has no entry in e, so every flag must
            // already have one.
            eventTime.getClass();
            sparseArray3.append(j, eventTime);
        }
        events.b = sparseArray3;
        ((w_2)listener).d(item2, events);
    }

    /**
     * Forwards each emitted item, together with the captured view model and view, to
     * ComposeViewModel.o0.
     */
    @Override
    public void accept(Object object) {
        ComposeViewModel receiver = (ComposeViewModel)this.receiver;
        ComposeView payload = (ComposeView)this.payload;
        ComposeViewModel.o0(receiver, payload, object);
    }

    /**
     * Stores the payload and the file on the captured e_2, then runs its pending h callback if one
     * is set.
     */
    @Override
    public void b(File file) {
        e_2 payload = (e_2)this.receiver;
        r2.b_2 payload2 = (r2.b_2)this.payload;
        Intrinsics.p( payload, "$slave");
        Intrinsics.p(file, "file");

        // Both fields are assigned before the callback runs, so the callback sees the new values.
        payload.g = payload2;
        payload.f = file;
        Runnable callback = payload.h;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * The realm argument is not used. E is called on the F_2 captured as receiver, with the
     * captured Y_2.
     */
    @Override
    public void c(F_2 realm) {
        F_2 receiver = (F_2)this.receiver;
        Y_2 payload = (Y_2)this.payload;
        Intrinsics.p(payload, "$this_insertOrUpdate");

        receiver.E(payload);
    }

    /**
     * Wraps every track in the target group as a per-track info object for the given renderer and
     * returns them as a list. Kind 17 also marks each track by whether it fits a pixel limit
     * worked out from the viewport in the parameters; other kinds attach the string payload
     * instead.
     */
    @Override
    public r0_2 d(int rendererIndex, P_2 targets, int[] indices) {
        switch (kind) {
            case 17: {
                N3.h_2 parameters = (N3.h_2) receiver;
                int[] array = (int[]) payload;
                q0_2 ordering = o_2.i;
                int rendererSupport = array[rendererIndex];
                int maxWidth = parameters.i;
                int maxHeight;
                int maxPixels;
                // A limit is computed only when both viewport dimensions (i and j) are set;
                // otherwise maxPixels stays at Integer.MAX_VALUE, which later accepts every track.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.j) != Integer.MAX_VALUE) {
                    int formatHeight;
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < targets.a; ++index) {
                        O_2 format = targets.d[index];
                        int formatWidth = format.q;
                        if (formatWidth <= 0 || (formatHeight = format.r) <= 0) {
                            continue;
                        }
                        // the viewport is swapped when its orientation differs from the format's
                        int maxW;
                        int maxH;
                        // Swap only when flag k is set and exactly one of format and viewport is
                        // landscape. Example: a 720x1280 format against a 1920x1080 viewport is
                        // compared with 1080x1920.
                        if (parameters.k && ((formatWidth > formatHeight) != (maxWidth > maxHeight))) {
                            maxW = maxHeight;
                            maxH = maxWidth;
                        } else {
                            maxW = maxWidth;
                            maxH = maxHeight;
                        }
                        int widthProduct = formatWidth * maxH;
                        int heightProduct = formatHeight * maxW;
                        // The wider-than-viewport case pins the width to maxW and derives the
                        // height from heightProduct and formatWidth. The other case pins the
                        // height to maxH and derives the width from widthProduct.
                        Point point = widthProduct >= heightProduct ? new Point(maxW, Q3.F_2.f(heightProduct, formatWidth)) : new Point(Q3.F_2.f(widthProduct, formatHeight), maxH);
                        int pixels = format.q * formatHeight;
                        // A format qualifies only if it nearly fills that size in both directions
                        // and has fewer pixels than the best so far. With a width of 1920, 0.98
                        // gives 1881.6, cut to 1881, so a format 1880 wide is skipped. maxPixels
                        // ends as the smallest qualifying pixel count.
                        if (formatWidth < (int) ((float) point.x * 0.98f) || formatHeight < (int) ((float) point.y * 0.98f) || pixels >= maxPixels) {
                            continue;
                        }
                        maxPixels = pixels;
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                Q3.b_2.n(4, "initialCapacity");
                Object[] objectArray = new Object[4];
                int n = 0;
                for (int index = 0; index < targets.a; ++index) {
                    int pixelCount = targets.d[index].b();
                    // Tracks pass when there is no limit, or when their b() value is known (not
                    // -1) and at or below the limit.
                    boolean bl = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    n_2 trackInfo = new n_2(rendererIndex, targets, index, parameters, indices[index], rendererSupport, bl);
                    ++n;
                    // The buffer starts at 4 slots and is replaced by a larger copy whenever the
                    // next item would not fit. k then receives only the first n entries.
                    if (objectArray.length < n) {
                        objectArray = Arrays.copyOf(objectArray, AppUtils.i(objectArray.length, n));
                    } else if (0 != 0) {
                        objectArray = (Object[]) objectArray.clone();
                    }
                    objectArray[n - 1] = trackInfo;
                }
                return N4.O_2.k(n, objectArray);
            }
            default: {
                N3.h_2 parameters = (N3.h_2) receiver;
                String string = (String) payload;
                q0_2 ordering = o_2.i;
                K_2 emptySet = N4.O_2.b;
                Q3.b_2.n(4, "initialCapacity");
                Object[] objectArray = new Object[4];
                int n = 0;
                for (int index = 0; index < targets.a; ++index) {
                    // No pixel filtering here. Every track gets the captured string.
                    k_2 trackInfo = new k_2(rendererIndex, targets, index, parameters, indices[index], string);
                    ++n;
                    if (objectArray.length < n) {
                        objectArray = Arrays.copyOf(objectArray, AppUtils.i(objectArray.length, n));
                    } else if (0 != 0) {
                        objectArray = (Object[]) objectArray.clone();
                    }
                    objectArray[n - 1] = trackInfo;
                }
                return N4.O_2.k(n, objectArray);
            }
        }
    }

    /**
     * Fans one event out to two listeners in order, first then second. An exception from the first
     * means the second never sees the event.
     */
    @Override
    public void e(x5.c_2 event) {
        x5.a_2 first = (x5.a_2)this.receiver;
        x5.a_2 second = (x5.a_2)this.payload;
        first.e(event);
        second.e(event);
    }

    /**
     * Both branches run as a unit of work and return null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 4: {
                i_2 i2 = (i_2) receiver;
                Iterable iterable = (Iterable) payload;
                U2.l_2 l2 = (U2.l_2) i2.c;
                l2.getClass();
                // With no ids there is nothing to delete, so no statement is compiled.
                if (iterable.iterator().hasNext()) {
                    String s = "DELETE FROM events WHERE _id in " + U2.l_2.h(iterable);
                    l2.b().compileStatement(s).execute();
                }
                break;
            }
            default: {
                Map map = (Map) payload;
                i_2 uploader = (i_2) receiver;

                // Records one entry per map key with reason INVALID_PAYLOD and the key's count.
                // Values must be Integer; a null value throws when unboxed.
                for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                    long lnI = ((Integer) entry.getValue()).intValue();
                    R2.c_2 reason = R2.c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    U2.l_2 l2 = (U2.l_2) uploader.i;
                    l2.getClass();
                    l2.d(new T2.h_2(key, reason, lnI, 1));
                }
                break;
            }
        }
        return null;
    }

    /**
     * Handles a billing acknowledgement for the captured purchase. Only response code 0 leads
     * anywhere; other codes are ignored.
     */
    public void onPurchaseResult(BillingResult billingResult) {
        Purchase purchase= (Purchase) receiver;
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) payload;
        List list = SubscriptionActivity.C;
        Intrinsics.p(purchase, "$it");
        Intrinsics.p(subscriptionActivity, "this$0");
        Intrinsics.p(billingResult, "billingResult");
        if (billingResult.a == 0) {
            JSONObject jSONObject = purchase.c;
            // A missing purchaseState defaults to 1, so it counts as purchased. Only state 4 is
            // excluded.
            int purchaseState = jSONObject.optInt("purchaseState", 1);
            boolean isPurchased = purchaseState != 4 ? true : false;
            if (isPurchased) {
                // Marks the subscription active and clears five static strings before any dialog
                // starts.
                AppState.k = true;

                AppState.c="";
                AppState.d="";
                AppState.f="";
                AppState.g="";
                AppState.h="";

                // Flag p chooses the dialog. When p is set, AppUtils.C is called with
                // "isLanguageDone" first and the progress dialog is launched; otherwise the
                // loading dialog is launched.
                if (!subscriptionActivity.p) {
                    d_2 ch = H_2.a;
                    e9.c_2.m0(e9.c_2.c(u_2.a), null, new SubscriptionLoadingDialog(subscriptionActivity,null), 3);
                }
                else{
                    AppUtils.C(subscriptionActivity, "isLanguageDone");
                    d_2 ch = H_2.a;
                    e9.c_2.m0(e9.c_2.c(u_2.a), null, new SubscriptionProgressDialog(subscriptionActivity,null), 3);
                }
            }
        }
    }

    /**
     * Starts a one-time background task for the app id. It runs only when the receiver exists with
     * g set and the user setting read from P_2 is enabled. Every throwable is passed to A2.a_2.a
     * instead of propagating.
     */
    public void logActivateApp() {
        t_2 receiver = (t_2)this.receiver;
        String payload = (String)this.payload;
        l2.d_2 loggerInstance = l2.d_2.a;

        boolean enabled = false;
        // A2.a_2.b gates each step. A true result makes the method return before doing anything.
        if (A2.a_2.b(l2.d_2.class)) return;

        try {
            Intrinsics.p(payload, "$appId");

            boolean bl = receiver != null && receiver.g;
            com.facebook.u_2 sdk = com.facebook.u_2.a;
            com.facebook.P_2 userSettings = com.facebook.P_2.a;
            if (!A2.a_2.b(com.facebook.P_2.class)) {
                try {
                    com.facebook.P_2.a.d();
                    enabled = com.facebook.P_2.g.a();
                }
                catch (Throwable throwable) {
                    A2.a_2.a(com.facebook.P_2.class, throwable);
                }
            }
            if (bl && enabled) {
                l2.d_2 instance = l2.d_2.a;
                if (A2.a_2.b(instance)) return;
                try {
                    // Static h makes this once per process: a second call that reaches here
                    // returns without scheduling again.
                    if (l2.d_2.h) return;
                    l2.d_2.h = true;
                    com.facebook.u_2.c().execute(new androidx.activity.d_2(payload, 20));
                }
                catch (Throwable throwable) {
                    A2.a_2.a(instance, throwable);
                }
            }
        }
        catch (Throwable throwable) {
            A2.a_2.a(l2.d_2.class, throwable);
        }
    }

    /**
     * Listener callbacks keyed by kind. Kinds 6, 7 and 10 to 15 only dereference the listener, so
     * the only effect is a NullPointerException when it is null.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {

            case 6:
                ((c_2)listener).getClass();
                return;
            case 7:
                ((c_2)listener).getClass();
                return;
            case 9:
                Z2.b_2 eventTime = (Z2.b_2)this.receiver;
                B3.o_2 loadData = (B3.o_2)this.payload;
                w_2 collector = (w_2)((c_2)listener);
                collector.getClass();
                // Without a period id no session can be resolved, so nothing is recorded.
                if (eventTime.d != null) {
                    O_2 format = loadData.c;
                    format.getClass();
                    B3.t_2 periodId = eventTime.d;
                    periodId.getClass();
                    Q0_2 timeline = eventTime.b;
                    String sessionId = collector.b.c(timeline, periodId);
                    C.d_2 pending = new C.d_2(format, loadData.d, sessionId, 5);
                    int trackType = loadData.b;
                    // Track type 0 or 2 stores into o, 1 into p and 3 into q. Other types are
                    // dropped.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            collector.p = pending;
                            return;
                        }

                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }

                            collector.q = pending;
                            return;
                        }
                    }

                    collector.o = pending;
                }

                return;
            case 10:
                ((c_2)listener).getClass();
                return;
            case 11:
                ((c_2)listener).getClass();
                return;
            case 12:
                ((c_2)listener).getClass();
                return;
            case 13:
                ((c_2)listener).getClass();
                return;
            case 14:
                ((c_2)listener).getClass();
                return;
            case 15:
                ((c_2)listener).getClass();
                return;
            default:
                // Applies the reported video size to the pending video record when that record's
                // format has r of -1. The rebuilt record keeps b and the session id and takes
                // width a and height b from the size.
                y_2 videoSize = (y_2)this.payload;
                w_2 metricsCollector = (w_2)((c_2)listener);
                C.d_2 pendingVideo = metricsCollector.o;
                if (pendingVideo != null) {
                    O_2 videoFormat = (O_2)pendingVideo.c;
                    if (videoFormat.r == -1) {
                        N_2 builder = videoFormat.a();
                        builder.p = videoSize.a;
                        builder.q = videoSize.b;
                        O_2 resizedFormat = new O_2(builder);
                        int selectionReason = pendingVideo.b;
                        String videoSessionId = (String)pendingVideo.d;
                        metricsCollector.o = new C.d_2(resizedFormat, selectionReason, videoSessionId, 5);
                    }
                }
                int width = videoSize.a;
                return;
        }
    }

    /**
     * Kind 0 hands the captured intent to the receiver's a. Any other kind passes the task to
     * MainActivity.onInAppRateComplete along with the captured objects.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0: {
                g_2 receiver = (g_2)this.receiver;
                Intent payload = (Intent)this.payload;
                receiver.a(payload);
                return;
            }

            default: {
                J4.b_2 receiver = (J4.b_2)this.receiver;
                MainActivity payload = (MainActivity)this.payload;
                MainActivity.onInAppRateComplete(receiver, payload, task);
                return;
            }
        }
    }

    /**
     * After consent information updates, asks the consent library to show its form if one is
     * required. The captured listener is wrapped so it is notified when the form is dismissed.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity receiver = (Activity)this.receiver;
        ConsentGatheringCompleteListener payload = (ConsentGatheringCompleteListener)this.payload;
        p6.a_2 logger = ConsentManager.logger;
        Intrinsics.p(receiver, "$activity");
        Intrinsics.p(payload, "$onConsentGatheringCompleteListener");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(receiver, new ConsentDismissListener(payload));
    }

    /**
     * Filter predicate that delegates to ConversationInfoPresenter.i with the captured presenter
     * and view.
     */
    @Override
    public boolean test(Object value) {
        ConversationInfoPresenter receiver = (ConversationInfoPresenter)this.receiver;
        ConversationInfoView payload = (ConversationInfoView)this.payload;
        return ConversationInfoPresenter.i(receiver, payload, value);
    }

    /**
     * Task continuation keyed by kind. Kinds 20 and 22 return the incoming task unchanged, so
     * later steps in the chain see its original result.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {

            case 20:
                this.removeEntry(task);
                return task;
            case 21: {
                H5.i_2 receiver = (H5.i_2)this.receiver;
                Map payload = (Map)this.payload;
                int[] intervals = H5.i_2.k;
                return receiver.b(0L, task, payload);
            }
            case 22: {
                H5.i_2 receiver = (H5.i_2) this.receiver;
                Date payload = (Date) this.payload;

                int[] intervals = H5.i_2.k;
                // Writes the fetch outcome under the lock on metadata.b. Success stores -1 and the
                // payload time, a G5.e_2 failure stores 2, and any other failure stores 1. A
                // failure with a null exception writes nothing.
                if (task.isSuccessful()) {

                    H5.l_2 metadata = receiver.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", payload.getTime()).apply();
                    }
                } else{
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof G5.e_2) {
                            H5.l_2 throttledMetadata = receiver.h;
                            synchronized (throttledMetadata.b) {
                                throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            H5.l_2 failedMetadata = receiver.h;
                            synchronized (failedMetadata.b) {
                                failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;}

            default: {
                H5.n_2 receiver = (H5.n_2)this.receiver;
                Task connectionTask = (Task)this.payload;
                int[] intervals = H5.n_2.p;
                receiver.getClass();
                HttpURLConnection connection = null;
                Integer responseCode = null;

                try {
                    // A failed connection task becomes an IOException. That is swallowed below and
                    // leaves responseCode null.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }

                    // b is true only while the connection is being handled; finally resets it on
                    // every path.
                    synchronized (receiver) {
                        receiver.b = true;
                    }

                    connection = (HttpURLConnection)connectionTask.getResult();
                    int code = connection.getResponseCode();
                    responseCode = code;
                    if (code == 200) {
                        synchronized (receiver) {
                            receiver.c = 8;
                        }
                        receiver.o.d(H5.l_2.f, 0);
                        receiver.j(connection).c();
                    }
                } catch (IOException ignored) {
                    // I/O failures are handled by the status check below
                } finally {
                    H5.n_2.b(connection);
                    synchronized (receiver) {
                        receiver.b = false;
                    }

                    // A null code counts as retryable. Example: when the connection task fails,
                    // the current time goes to k, and since the condition below is false, h is
                    // called.
                    boolean retryable = responseCode == null || H5.n_2.d(responseCode);
                    if (retryable) {
                        receiver.k(new Date(receiver.n.currentTimeMillis()));
                    }

                    // Reached with a non-null code, so unboxing here cannot fail. For 403 the
                    // message is read from the error stream instead of the formatted text, then g
                    // is called. A 200 that is not retryable falls to h.
                    if (!retryable && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        String errorMessage = responseCode == 403 ? H5.n_2.f(connection.getErrorStream()) : message;
                        new f_2(responseCode, errorMessage, 0);
                        receiver.g();
                    } else {
                        receiver.h();
                    }
                }

                // Always completes with a null result, whatever the outcome above.
                return Tasks.forResult(null);
            }
        }
    }
}
