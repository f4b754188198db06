/*
 * Implements BillingManager with a BehaviorSubject that starts at true, so each subscriber to
 * getUpgradeStatus() at once receives true. This class never emits another value; other code can
 * push one through the public field.
 */
package app.data;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;

public final class SubjectHolder implements BillingManager {
    public final BehaviorSubject<Boolean> subject;

    public SubjectHolder() {
        BehaviorSubject.createDefault(Unit.INSTANCE);
        this.subject = BehaviorSubject.createDefault(Boolean.TRUE);
    }

    /**
     * BillingManager's upgrade status is this subject.
     */
    @Override
    public final Observable<Boolean> getUpgradeStatus() {
        return this.subject;
    }
}
