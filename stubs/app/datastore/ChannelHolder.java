// Stand-in for AndroidX DataStore's SimpleActor (internal there): its scope, its message consumer, its message queue
// and the count of messages not yet consumed, which app.coroutine.RetryLoopSuspend drains.
package app.datastore;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

public class ChannelHolder {
    public final CoroutineScope scope;
    public final Function2<Object, Object, Object> consumer;
    public final Channel<Object> queue;
    public final AtomicInteger pending = new AtomicInteger(0);

    public ChannelHolder(CoroutineScope scope, Function2<Object, Object, Object> consumer, Channel<Object> queue) {
        this.scope = scope;
        this.consumer = consumer;
        this.queue = queue;
    }
}
