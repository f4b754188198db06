package app.coroutine

import app.datastore.ChannelHolder
import java.util.concurrent.atomic.AtomicInteger
import p9.Y_2
import p9.h0_2

suspend fun RetryLoopSuspend(holder: ChannelHolder, scope: p9.y_2) {
    // Needs at least one pending count. Each pass consumes one message and the loop ends when
    // decrementing reaches zero, so a count of 3 runs three passes.
    check((holder.pending as AtomicInteger).get() > 0)
    do {
        // If the scope's job is no longer active, the loop ends by throwing what z() returns,
        // before any further message is taken.
        val job = (holder.scope as p9.y_2).coroutineContext.get(p9.w_2.b) as Y_2?
        if (job != null && !job.isActive) {
            throw (job as h0_2).z()
        }
        @Suppress("UNCHECKED_CAST")
        val consumer = holder.consumer as suspend (Any?) -> Unit
        val message = (holder.queue as r9.f_2<*>).e()
        consumer.invoke(message)
    } while ((holder.pending as AtomicInteger).decrementAndGet() != 0)
}
