package app.coroutine

import X.p_2
import X.q_2
import java.util.concurrent.CancellationException
import p9.h0_2

object DataStoreCancelHandler : (q_2, Throwable?) -> Unit {
    override fun invoke(message: q_2, throwable: Throwable?) {
        // Only p_2 messages are completed, and every other message is ignored.
        if (message !is p_2) {
            return
        }
        // When no throwable is given, a CancellationException explaining the cancelled update
        // becomes the cause.
        val cause = throwable ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        val completion: h0_2 = message.b as p9.o_2
        val failure = p9.q_2(false, cause)
        // Completes the pending update exceptionally, retrying while its state keeps changing.
        var state: Any?
        do {
            state = completion.T(completion.E(), failure)
        } while (state !== p9.z_2.d && state !== p9.z_2.e && state === p9.z_2.f)
    }
}
