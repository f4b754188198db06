/*
 * Fails a pending p_2 update exceptionally when its scope ends; other messages are ignored, and a
 * null cause becomes a CancellationException.
 */
package app.coroutine

import X.p_2
import X.q_2
import java.util.concurrent.CancellationException

object DataStoreCancelHandler : (q_2, Throwable?) -> Unit {
    override fun invoke(message: q_2, throwable: Throwable?) {
        if (message !is p_2) {
            return
        }
        val cause = throwable ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        // Completes the pending update exceptionally.
        message.b.completeExceptionally(cause)
    }
}
