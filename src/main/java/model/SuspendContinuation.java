/*
 * Holds the saved state of a suspended DependencyRegistry.getSubscribers call so that it can
 * resume. The fields keep that call's locals across suspension points, and invokeSuspend stores
 * the resumed result and re-enters getSubscribers with this continuation.
 */
package model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation extends ContinuationImpl {
    public final DependencyRegistry owner;
    public Object result;
    public int label;
    public Object value;
    public SubscriberKey state;
    public Iterator iterator;
    public Map values;
    public Mutex mutexRef;
    public Map cache;
    public SuspendContinuation(DependencyRegistry owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit of label lets the callee
        // tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSubscribers(this);
    }
}
