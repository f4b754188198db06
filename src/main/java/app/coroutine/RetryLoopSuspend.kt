package app.coroutine

import app.datastore.ChannelHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

@OptIn(InternalCoroutinesApi::class)
suspend fun RetryLoopSuspend(holder: ChannelHolder, scope: CoroutineScope) {
    // Needs at least one pending count. Each pass consumes one message and the loop ends when
    // decrementing reaches zero, so a count of 3 runs three passes.
    check((holder.pending as AtomicInteger).get() > 0)
    do {
        // If the scope's job is no longer active, the loop ends by throwing its cancellation
        // exception, before any further message is taken.
        val job = (holder.scope as CoroutineScope).coroutineContext.get(Job)
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
        @Suppress("UNCHECKED_CAST")
        val consumer = holder.consumer as suspend (Any?) -> Unit
        val message = (holder.queue as Channel<*>).receive()
        consumer.invoke(message)
    } while ((holder.pending as AtomicInteger).decrementAndGet() != 0)
}
