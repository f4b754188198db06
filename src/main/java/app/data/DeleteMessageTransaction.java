/*
 * Realm transaction body that deletes one message, handed in by the delete methods of the bookmark
 * and recovery repositories.
 */
package app.data;

import com.soltetix.chating.textmessenger.sms.model.Message;

import io.realm.Realm;
import io.realm.RealmObject;

public final class DeleteMessageTransaction implements Realm.Transaction {
    // 0 for bookmarked messages, 1 for recovered messages; both are deleted the same way
    public final int kind;
    public final Message message;

    public DeleteMessageTransaction(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        int kind = this.kind;
        RealmObject realmObject = this.message;
        switch (kind) {
            case 0:
                if (realmObject != null) {
                    realmObject.deleteFromRealm();
                }
                return;
            default:
                if (realmObject != null) {
                    realmObject.deleteFromRealm();
                }
                return;
        }
    }
}
