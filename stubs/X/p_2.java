// Stand-in for AndroidX DataStore's Message.Update (internal there): an update whose caller waits on b (its ack).
package X;

import kotlinx.coroutines.CompletableDeferred;

public class p_2 extends q_2 {
    public final CompletableDeferred<Object> b;

    public p_2(CompletableDeferred<Object> b) {
        this.b = b;
    }
}
