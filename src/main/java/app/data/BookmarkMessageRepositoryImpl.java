package app.data;

import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.j0_2;

import app.util3.AppUtils;

public final class BookmarkMessageRepositoryImpl implements BookmarkMessageRepository {
    /**
     * The Realm instance is closed on both paths. closeFinally gets the error on failure and null
     * on success, and the error is rethrown once the instance is closed.
     */
    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final void deleteBookmarkedMessage(long messageId) {
        Realm realm = Realm.getDefaultInstance();
        realm.n();
        try {
            RealmQuery query = realm.where(Message.class);
            query.h("id", messageId);
            Message message = (Message) query.l();
            // Kind 0 is the bookmark case. A null message passes through and nothing is deleted.
            realm.A(new DeleteMessageTransaction(message, 0));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(realm, e);
            }
        }
        AppUtils.closeFinally(realm, null);
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final j0_2 getBookmarkMessages() {
        // This instance is not closed here, because the returned results are read through it.
        RealmQuery query = Realm.getDefaultInstance().where(Message.class);
        query.g("bookmark", Boolean.TRUE);
        query.v("threadId", 1);
        query.e();
        query.v("date", 2);
        return query.j();
    }

    /**
     * A failure from realm.n() is caught and dropped, and the query still runs on the same
     * instance.
     */
    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final Conversation getConversation(long threadId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.n();
        } catch (Exception e) {
            e.getMessage();
        }
        RealmQuery query = realm.where(Conversation.class);
        query.h("id", threadId);
        // The returned Conversation belongs to this Realm instance, which stays open.
        return (Conversation) query.l();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final Message getBookmarkMessages(long id) {
        Realm realm = Realm.getDefaultInstance();
        realm.n();
        RealmQuery query = realm.where(Message.class);
        query.g("bookmark", Boolean.TRUE);
        return (Message) query.l();
    }
}
