/*
 * Each call ends immediately by throwing a NullPointerException.
 */
package app.coroutine

suspend fun PendingSuspend() {
    throw NullPointerException()
}
