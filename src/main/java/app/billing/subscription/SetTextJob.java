/*
 * Coroutine body that writes a fixed string into a TextView. The view and the text are captured in
 * the constructor and carried into every copy that create makes. invoke builds a copy and runs it
 * at once, and because the body has no suspension point the text is set inside that same call.
 */
package app.billing.subscription;

import kotlin.Unit;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util4.CommonUtils;

public final class SetTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView view;
    public final String text;

    public SetTextJob(TextView textView, String str, Continuation continuation) {
        super(2, continuation);
        this.view = textView;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy shares the same view and text, so running it again writes the same value
        // again.
        SetTextJob setTextJob = new SetTextJob(this.view, this.text, continuation);
        return setTextJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTextJob setTextJob = (SetTextJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        // view is not null-checked here, so a job built with a null view fails with a
        // NullPointerException.
        this.view.setText(this.text);
        return Unit.INSTANCE;
    }
}
