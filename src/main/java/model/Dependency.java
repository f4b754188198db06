package model;

import app.crashlytics2.Subscriber;

public final class Dependency {
    public final x9.a_2 mutex;
    public Subscriber subscriber = null;

    public Dependency(x9.d_2 mutex) {
        this.mutex = mutex;
    }

    /**
     * Two instances are equal only when both mutex and subscriber match, which keeps equals
     * consistent with hashCode.
     */
    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) o;
        x9.a_2 otherMutex = dependency.mutex;
        return z6.a_2.d(this.mutex, otherMutex) && z6.a_2.d(this.subscriber, dependency.subscriber);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // mutex must be non-null because its hash is read unconditionally. A null subscriber adds
        // 0, so a mutex hash of 2 with no subscriber gives 62.
        int hash = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return hash + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
