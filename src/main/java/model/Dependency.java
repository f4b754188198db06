/*
 * Value holder pairing a coroutine mutex with an optional subscriber, compared by value: two
 * instances are equal only when both the mutex and the subscriber are equal, with a null
 * subscriber matching only another null. The mutex is fixed at construction while the subscriber
 * starts null and may be assigned later.
 */
package model;

import app.crashlytics2.Subscriber;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public final class Dependency {
    public final Mutex mutex;
    public Subscriber subscriber = null;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) o;
        Mutex otherMutex = dependency.mutex;
        return Intrinsics.areEqual(this.mutex, otherMutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null subscriber adds 0. Because subscriber is mutable, assigning it changes the hash,
        // so an instance held in a hash-based collection will hash differently afterwards.
        int hash = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return hash + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
