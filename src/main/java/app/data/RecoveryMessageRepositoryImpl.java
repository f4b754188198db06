package app.data;

import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.j0_2;

import app.util3.AppUtils;

public final class RecoveryMessageRepositoryImpl implements RecoveryMessageRepository {
    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final void deleteRecoveryMessage(long messageId) {
        Realm realm = Realm.getDefaultInstance();
        realm.n();
        try {
            RealmQuery query = realm.where(Message.class);
            query.h("id", messageId);
            Message message = (Message) query.l();
            // Kind 1 is the recovery case. A null message deletes nothing.
            realm.A(new DeleteMessageTransaction(message, 1));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(realm, e);
            }
        }
        AppUtils.closeFinally(realm, null);
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final Conversation getRecoveryConversation(long threadId) {
        // The instance stays open so the returned Conversation can still be read. A failure from
        // realm.n() is caught and dropped before the query runs.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.n();
        } catch (Exception e) {
            e.getMessage();
        }
        RealmQuery query = realm.where(Conversation.class);
        query.h("id", threadId);
        return (Conversation) query.l();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final j0_2 getRecoveryMessages() {
        // The instance is not closed, because the returned results are read through it.
        RealmQuery query = Realm.getDefaultInstance().where(Message.class);
        query.g("mdeleted", Boolean.TRUE);
        query.v("threadId", 1);
        query.e();
        query.v("date", 2);
        return query.j();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
    public final Message getRecoveryMessages(long id) {
        Realm realm = Realm.getDefaultInstance();
        realm.n();
        RealmQuery query = realm.where(Message.class);
        return (Message) query.l();
    }
}
