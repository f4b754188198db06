package app.coroutine

import kotlin.jvm.internal.Intrinsics

suspend fun FilterLoopSuspend(
    source: List<Any?>,
    dest: MutableList<Any?>,
    init: Any?
): Any? {
    for (item in source) {
        Intrinsics.checkNotNull(item)
        // Any element in the source list ends the run with a failure.
        throw NullPointerException()
    }
    // Reached only when source is empty, and dest is never written.
    return init
}
