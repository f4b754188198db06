package app.data;

import io.reactivex.subjects.BehaviorSubject;

import selection.SelectionStrategy;

public final class SubjectHolder implements BillingManager {
    public final BehaviorSubject subject;

    public SubjectHolder() {
        BehaviorSubject.createDefault(SelectionStrategy.DEFAULT);
        // A new subscriber receives TRUE until another value is emitted.
        this.subject = BehaviorSubject.createDefault(Boolean.TRUE);
    }
}
