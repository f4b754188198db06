package app.data

/** The thread on screen, whose new messages need no notification. */
interface ActiveConversationManager {
    fun setActiveConversation(threadId: Long?)

    fun getActiveConversation(): Long?
}
