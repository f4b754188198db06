/*
 * Reads and deletes messages flagged mdeleted, and their conversations, in the default Realm.
 * Reads leave their instance open because the returned managed objects and live results read
 * through it; the delete closes its own. Every method except the list query calls refresh() first.
 */
package app.data;

import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.io.CloseableKt;

public final class RecoveryMessageRepositoryImpl implements RecoveryMessageRepository {
    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final void deleteRecoveryMessage(long messageId) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        try {
            RealmQuery query = realm.where(Message.class);
            query.equalTo("id", messageId);
            Message message = (Message) query.findFirst();
            realm.executeTransaction(new DeleteMessageTransaction(message, 1));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final Conversation getRecoveryConversation(long threadId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.refresh();
        } catch (Exception e) {
            e.getMessage();
        }
        RealmQuery query = realm.where(Conversation.class);
        query.equalTo("id", threadId);
        // Null when no conversation has that id; a failing refresh() above was already swallowed.
        return (Conversation) query.findFirst();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final RealmResults<Message> getRecoveryMessages() {
        // Keeps only messages with mdeleted set, as a live result tied to the still open instance;
        // and() adds no condition.
        RealmQuery query = Realm.getDefaultInstance().where(Message.class);
        query.equalTo("mdeleted", Boolean.TRUE);
        query.sort("threadId", Sort.ASCENDING);
        query.and();
        query.sort("date", Sort.DESCENDING);
        return query.findAll();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final Message getRecoveryMessages(long id) {
        // Unlike the list query this does not check mdeleted, so any stored message with the id is
        // returned, or null if none; a failing refresh() propagates.
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        RealmQuery query = realm.where(Message.class);
        query.equalTo("id", id);
        return (Message) query.findFirst();
    }
}
