/*
 * Hands out message ids one above the highest id stored in Realm, keeping the counter in memory
 * after a single lookup.
 */
package app.data;

import com.soltetix.chating.textmessenger.sms.model.Message;

import io.realm.Realm;

import kotlin.io.CloseableKt;

public final class MessageIdGenerator implements IdGenerator {
    public boolean initialized;
    public long lastId;

    // Reads the highest stored message id once, then hands out increasing ids from memory
    public final long nextId() {
        if (!this.initialized) {
            Realm realm = Realm.getDefaultInstance();
            long maxId;
            try {
                Number number = realm.where(Message.class).max("id");
                // An empty table gives null from max(), so counting starts at 0 and the first id
                // is 1; with a stored maximum of 41 the calls return 42, 43 and so on.
                maxId = number != null ? number.longValue() : 0L;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(realm, e);
                }
            }
            CloseableKt.closeFinally(realm, null);
            this.lastId = maxId;
            this.initialized = true;
        }
        // Later calls never query Realm again, so ids stored by other code after the first call
        // are not seen.
        return this.lastId += 1L;
    }
}
