/*
 * Completion handler that acts on an error by id using three stored values. For id 0 it gives the
 * error to the first callback and the queue's j, then passes each remaining queued element with
 * that error to the third callback.
 */
package app.coroutine

import app.datastore.ChannelHolder
import app.util3.BundleUtils
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class DisposeHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        when (id) {
            0 -> {
                (first as (Throwable?) -> Unit).invoke(error)
                val holder = second as ChannelHolder
                (holder.queue as r9.f_2<Any?>).j(error)
                // Hand every element still queued to the undelivered-element callback.
                while (true) {
                    // Draining stops at the first r9.h_2 returned by i().
                    val value = (holder.queue as r9.f_2<Any?>).i().takeIf { it !is r9.h_2 } ?: break
                    (third as (Any?, Throwable?) -> Unit).invoke(value, error)
                }
            }

            1 -> {
                if (first === r9.d_2.l) return
                val onUndelivered = (second as r9.b_2<*>).b
                BundleUtils.verify(third)
                throw NullPointerException()
            }

            else -> {
                e9.c_2.s(
                    first as (Any?) -> Unit,
                    second,
                    null
                )?.let { e9.c_2.Y(third as CoroutineContext, it) }
            }
        }
    }
}
