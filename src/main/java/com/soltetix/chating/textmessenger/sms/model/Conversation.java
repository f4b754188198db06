/*
 * Holds one conversation thread as a Realm object: its flags, its recipients, a draft, block
 * details and a link to its last message. Plain getters and setters back the stored fields. The
 * derived getters read through them: the title comes from the name or the recipients' display
 * names, and the date, snippet, sender side and unread state all come from lastMessage. Those
 * derived values are only as current as the Message linked there.
 */
package com.soltetix.chating.textmessenger.sms.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A thread of Android's provider, with its flags and its last message. */
public class Conversation extends RealmObject {
    @PrimaryKey
    private long id;
    private boolean archived;
    private boolean blocked;
    private boolean deleted;
    private boolean pinned;
    private boolean privatechat;
    private RealmList<Recipient> recipients = new RealmList<>();
    private Message lastMessage;
    private String draft = "";
    private Integer blockingClient;
    private String blockReason;
    private String name = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean getPrivatechat() {
        return privatechat;
    }

    public void setPrivatechat(boolean privatechat) {
        this.privatechat = privatechat;
    }

    public RealmList<Recipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(RealmList<Recipient> recipients) {
        this.recipients = recipients;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public Integer getBlockingClient() {
        return blockingClient;
    }

    public void setBlockingClient(Integer blockingClient) {
        this.blockingClient = blockingClient;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name given to the conversation, else its recipients' names or addresses. */
    public String getTitle() {
        // A name made only of spaces counts as unset. For example, name "  " with recipients Ann
        // (a named contact) and 5550100 (no contact) gives "Ann, 5550100", and no recipients give
        // an empty string.
        if (name != null && !name.trim().isEmpty()) return name;
        StringBuilder title = new StringBuilder();
        for (Recipient recipient : recipients) {
            if (title.length() > 0) title.append(", ");
            title.append(recipient.getDisplayName());
        }
        return title.toString();
    }

    public long getDate() {
        // The date is 0 when no message is linked; otherwise it is the linked message's date field
        // as stored.
        return lastMessage == null ? 0 : lastMessage.getDate();
    }

    public String getSnippet() {
        // The snippet is empty when no message is linked; otherwise it is Message.getSummary,
        // which for an MMS joins the subject and the text parts.
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    /** Whether the last message was sent from this phone. */
    public boolean getMe() {
        // This is false when there is no last message, so an empty thread never reads as sent from
        // this phone.
        return lastMessage != null && lastMessage.isMe();
    }

    public boolean getUnread() {
        // A conversation with no last message is never unread, and only the last message's read
        // flag is checked, not the rest of the thread.
        return lastMessage != null && !lastMessage.getRead();
    }
}
