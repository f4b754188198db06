/*
 * Coroutine body that sends the user from the subscription screen to the main screen. create
 * builds a fresh copy bound to the same activity for a new continuation, and invoke builds that
 * copy and runs its body straight away. The body reaches no suspension point, so it starts
 * MainActivity, finishes the subscription activity and completes in a single call.
 */
package app.billing.subscription;

import kotlin.Unit;

import android.content.Intent;

import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util4.CommonUtils;

public final class OpenMainScreenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;

    public OpenMainScreenJob(SubscriptionActivity subscriptionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpenMainScreenJob job = new OpenMainScreenJob(this.activity, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never kept; a caller passing something other than a
        // CoroutineScope and a Continuation gets a ClassCastException here.
        OpenMainScreenJob job = (OpenMainScreenJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned instead; an exception thrown by the
        // body reaches the caller of invoke.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        SubscriptionActivity subscriptionActivity = this.activity;
        Intent intent = new Intent(subscriptionActivity, (Class<?>) MainActivity.class);
        subscriptionActivity.startActivity(intent);
        // Finishing after the launch takes the subscription screen off the back stack, so Back
        // from the main screen does not lead back to it.
        subscriptionActivity.finish();
        return Unit.INSTANCE;
    }
}
