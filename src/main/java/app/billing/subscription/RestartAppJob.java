/*
 * Coroutine body that closes the subscription screen together with the activities beneath it and
 * relaunches the app through SplashActivity. create copies the job onto a new continuation with
 * the same activity. invoke runs that copy at once and returns Unit. The body has no suspension
 * point, so all of its work happens in one call.
 */
package app.billing.subscription;

import kotlin.Unit;

import android.content.Intent;

import com.soltetix.chating.textmessenger.sms.SplashActivity;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util4.CommonUtils;

public final class RestartAppJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;

    public RestartAppJob(SubscriptionActivity subscriptionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RestartAppJob job = new RestartAppJob(this.activity, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before use, so wrong argument types fail here with a
        // ClassCastException.
        RestartAppJob job = (RestartAppJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        SubscriptionActivity subscriptionActivity = this.activity;
        // finishAffinity comes first so that this activity and the ones below it in its task that
        // share its affinity are all closed. The finishing activity is still a valid Context for
        // the launch that follows, so SplashActivity becomes the new entry point.
        subscriptionActivity.finishAffinity();
        Intent intent = new Intent(subscriptionActivity, (Class<?>) SplashActivity.class);
        subscriptionActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
