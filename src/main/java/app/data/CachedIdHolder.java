package app.data;

public final class CachedIdHolder implements ActiveConversationManager {
    /**
     * Starts as null until something assigns it.
     */
    public Long value;
}
