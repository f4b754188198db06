/*
 * Keeps the active conversation's thread id in memory; null means none has been set or it was
 * cleared.
 */
package app.data;

public final class CachedIdHolder implements ActiveConversationManager {
    public Long value;

    @Override
    public void setActiveConversation(Long threadId) {
        this.value = threadId;
    }

    @Override
    public Long getActiveConversation() {
        return value;
    }
}
