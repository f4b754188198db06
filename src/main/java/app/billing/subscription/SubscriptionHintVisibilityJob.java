/*
 * Coroutine body that shows or hides the hint text on the subscription screen according to the
 * activity's hintVisible flag. create binds a fresh copy to the same activity for a new
 * continuation, and invoke runs it at once and returns Unit. The view is looked up by id each time
 * the body runs instead of through a cached field. The body never suspends, so the change is
 * applied within the invoke call.
 */
package app.billing.subscription;

import kotlin.Unit;

import android.widget.TextView;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util4.CommonUtils;

public final class SubscriptionHintVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;

    public SubscriptionHintVisibilityJob(SubscriptionActivity subscriptionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionHintVisibilityJob job = new SubscriptionHintVisibilityJob(this.activity, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fail with ClassCastException if the arguments are not a scope and a
        // continuation.
        SubscriptionHintVisibilityJob job = (SubscriptionHintVisibilityJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        SubscriptionActivity subscriptionActivity = this.activity;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden hint takes no layout space.
        // Unlike the badge jobs there is no null check: if R.id.tvHint is not in the current
        // layout, findViewById returns null and the call throws.
        if (subscriptionActivity.hintVisible) {
            ((TextView) subscriptionActivity.findViewById(R.id.tvHint)).setVisibility(0);
        } else {
            ((TextView) subscriptionActivity.findViewById(R.id.tvHint)).setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
