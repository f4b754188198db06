/*
 * Reads and deletes bookmarked messages and their conversations in the default Realm. Reads leave
 * their instance open because the returned managed objects and live results read through it; the
 * delete closes its own. Each read except getBookmarkMessages() calls refresh() first.
 */
package app.data;

import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.io.CloseableKt;

public final class BookmarkMessageRepositoryImpl implements BookmarkMessageRepository {
    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final void deleteBookmarkedMessage(long messageId) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        try {
            RealmQuery query = realm.where(Message.class);
            query.equalTo("id", messageId);
            Message message = (Message) query.findFirst();
            realm.executeTransaction(new DeleteMessageTransaction(message, 0));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final RealmResults<Message> getBookmarkMessages() {
        // Keeps only messages with the bookmark flag set; the result is live and stays tied to
        // this open instance.
        RealmQuery query = Realm.getDefaultInstance().where(Message.class);
        query.equalTo("bookmark", Boolean.TRUE);
        query.sort("threadId", Sort.ASCENDING);
        // and() adds no condition, so the bookmark flag is the only filter.
        query.and();
        query.sort("date", Sort.DESCENDING);
        return query.findAll();
    }

    /**
     * A failure from realm.refresh() is caught and dropped, and the query still runs on the same
     * instance.
     */
    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final Conversation getConversation(long threadId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.refresh();
        } catch (Exception e) {
            e.getMessage();
        }
        RealmQuery query = realm.where(Conversation.class);
        query.equalTo("id", threadId);
        // Returns null when no conversation has that id.
        return (Conversation) query.findFirst();
    }

    @Override // com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
    public final Message getBookmarkMessages(long id) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        RealmQuery query = realm.where(Message.class);
        query.equalTo("bookmark", Boolean.TRUE);
        query.equalTo("id", id);
        return (Message) query.findFirst();
    }
}
