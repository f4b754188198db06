/*
 * Immutable value wrapper around a non-null session id string; equality, hash and text form all
 * derive solely from that id.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null id is rejected at construction, which lets hashCode call sessionId.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionDetails) && Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}
