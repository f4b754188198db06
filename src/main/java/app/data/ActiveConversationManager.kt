package app.data

/** Holds the id of the conversation open on screen (CachedIdHolder.value), null when none is. */
interface ActiveConversationManager
