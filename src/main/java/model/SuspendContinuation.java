package model;

import S7.g_2;

import java.util.Iterator;
import java.util.Map;

/**
 * The fields carry the state of one getSubscribers call between suspensions.
 */
public final class SuspendContinuation extends U7.c_2 {
    public final DependencyRegistry owner;
    public Object result;
    public int label;
    public Object value;
    public SubscriberKey state;
    public Iterator iterator;
    public Map values;
    public x9.a_2 mutexRef;
    public Map cache;
    public SuspendContinuation(DependencyRegistry owner, g_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSubscribers(this);
    }
}
