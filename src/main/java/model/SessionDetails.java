package model;

import app.crashlytics2.ClassNameFormatter;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        z6.a_2.p(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    /**
     * Equality and the hash depend only on sessionId, so instances with the same id behave as the
     * same map key.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionDetails) && z6.a_2.d(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces, for example, "SessionDetails(sessionId=abc)".
        return ClassNameFormatter.concat(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
