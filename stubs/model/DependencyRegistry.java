// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (not served on Maven Central): the subscribers that
// registered for session events, by key. model.SuspendContinuation resumes getSubscribers.
package model;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class DependencyRegistry {
    /** No component of this app subscribes to sessions, so the map of subscribers is empty. */
    public Object getSubscribers(Continuation continuation) {
        return new LinkedHashMap<SubscriberKey, Object>();
    }
}
