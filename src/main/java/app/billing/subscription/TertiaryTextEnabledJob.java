/*
 * Coroutine body that shows or hides the third plan badge to match the activity's
 * tertiaryTextEnabled flag. create gives each new continuation its own copy bound to the same
 * activity, and invoke runs that copy straight away and returns Unit. The flag and the badge field
 * are read only when the body executes, so they reflect the activity's state at that moment. The
 * body does not suspend.
 */
package app.billing.subscription;

import kotlin.Unit;

import android.widget.TextView;

import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util4.CommonUtils;

public final class TertiaryTextEnabledJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;

    public TertiaryTextEnabledJob(SubscriptionActivity subscriptionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TertiaryTextEnabledJob job = new TertiaryTextEnabledJob(this.activity, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but unused; only the continuation is carried into the new copy.
        TertiaryTextEnabledJob job = (TertiaryTextEnabledJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        SubscriptionActivity subscriptionActivity = this.activity;
        // The branches differ only in the boolean passed to CommonUtils.setVisible, keeping
        // badgeThree in step with the flag.
        if (subscriptionActivity.tertiaryTextEnabled) {
            TextView textView = subscriptionActivity.badgeThree;
            // A badgeThree that is still null, for example before its view is bound, makes the job
            // a no-op.
            if (textView != null) {
                CommonUtils.setVisible(textView, true);
            }
        } else {
            TextView textView2 = subscriptionActivity.badgeThree;
            if (textView2 != null) {
                CommonUtils.setVisible(textView2, false);
            }
        }
        return Unit.INSTANCE;
    }
}
