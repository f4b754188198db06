/*
 * Holds one SMS or MMS as a Realm object, copying the provider's columns into fields with plain
 * getters and setters. The type field picks the branch: isSms compares it with "sms", and
 * isFailedMessage and getSummary go the SMS or MMS way from that. isMe reads only boxId.
 * getSummary reads the body for an SMS, and otherwise the cleansed subject plus the linked MmsPart
 * rows. Conversation calls isMe, getRead, getDate and getSummary on its last message.
 */
package com.soltetix.chating.textmessenger.sms.model;

import android.provider.Telephony;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A stored SMS or MMS (type "sms"/"mms"); contentId is its row in Android's provider, boxId its box there. */
public class Message extends RealmObject {
    @PrimaryKey
    private long id;
    private long threadId;
    private long contentId;
    private String address = "";
    /**
     * Holds the provider's box number, which isMe and isFailedMessage read. The default 0 equals
     * MESSAGE_TYPE_ALL, so a message whose box was never set counts as not sent from this phone.
     */
    private int boxId;
    /**
     * Any value other than "sms", including the default empty string, is handled as an MMS.
     */
    private String type = "";
    private long date;
    private long dateSent;
    private long datedeleted;
    private boolean seen;
    private boolean read;
    private boolean locked;
    private boolean bookmark;
    private boolean mdeleted;
    private int subId = -1;
    private String body = "";
    private int errorCode;
    private int deliveryStatus = -1;
    private String attachmentTypeString = "";
    private String mmsDeliveryStatusString = "";
    private String readReportString = "";
    private int errorType;
    private int messageSize;
    private int messageType;
    private int mmsStatus;
    private String subject = "";
    private String textContentType = "";
    private RealmList<MmsPart> parts = new RealmList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDateSent() {
        return dateSent;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }

    public long getDatedeleted() {
        return datedeleted;
    }

    public void setDatedeleted(long datedeleted) {
        this.datedeleted = datedeleted;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean getMdeleted() {
        return mdeleted;
    }

    public void setMdeleted(boolean mdeleted) {
        this.mdeleted = mdeleted;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getAttachmentTypeString() {
        return attachmentTypeString;
    }

    public void setAttachmentTypeString(String attachmentTypeString) {
        this.attachmentTypeString = attachmentTypeString;
    }

    public String getMmsDeliveryStatusString() {
        return mmsDeliveryStatusString;
    }

    public void setMmsDeliveryStatusString(String mmsDeliveryStatusString) {
        this.mmsDeliveryStatusString = mmsDeliveryStatusString;
    }

    public String getReadReportString() {
        return readReportString;
    }

    public void setReadReportString(String readReportString) {
        this.readReportString = readReportString;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMmsStatus() {
        return mmsStatus;
    }

    public void setMmsStatus(int mmsStatus) {
        this.mmsStatus = mmsStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTextContentType() {
        return textContentType;
    }

    public void setTextContentType(String textContentType) {
        this.textContentType = textContentType;
    }

    public RealmList<MmsPart> getParts() {
        return parts;
    }

    public void setParts(RealmList<MmsPart> parts) {
        this.parts = parts;
    }

    public boolean isSms() {
        // The comparison is case-sensitive and needs a non-null type, so "SMS" would be treated as
        // an MMS.
        return type.equals("sms");
    }

    /** Sent from this phone: every box but the inbox (the SMS and MMS box numbers agree). */
    public boolean isMe() {
        // For example, boxId 2 (sent) or 4 (outbox) gives true, while 1 (inbox) and 0 (all) give
        // false.
        return boxId != Telephony.Sms.MESSAGE_TYPE_INBOX && boxId != Telephony.Sms.MESSAGE_TYPE_ALL;
    }

    public boolean isFailedMessage() {
        // Each kind is checked against its own provider's constant,
        // Telephony.Sms.MESSAGE_TYPE_FAILED for SMS and Telephony.Mms.MESSAGE_BOX_FAILED for MMS.
        return isSms() ? boxId == Telephony.Sms.MESSAGE_TYPE_FAILED : boxId == Telephony.Mms.MESSAGE_BOX_FAILED;
    }

    /** The MMS subject, without the placeholders some phones put in an empty one. */
    public String getCleansedSubject() {
        // A null subject becomes empty first so the comparisons cannot throw. "No Subject" or
        // "NOSUBJECT" become empty, but "No subject." or a subject with spaces around it is kept
        // as is.
        String cleansed = subject == null ? "" : subject;
        return cleansed.equalsIgnoreCase("no subject") || cleansed.equalsIgnoreCase("nosubject") ? "" : cleansed;
    }

    /** The text to show for the message: the SMS body, or the MMS subject and text parts. */
    public String getSummary() {
        // An SMS returns its body unchanged, without any subject or parts.
        if (isSms()) return body;
        StringBuilder summary = new StringBuilder(getCleansedSubject());
        for (MmsPart part : parts) {
            // Parts whose type is not exactly "text/plain" are skipped, and so are text parts that
            // are null or only whitespace, so images and other media add nothing.
            if (!"text/plain".equals(part.getType()) || part.getText() == null || part.getText().trim().isEmpty()) continue;
            // A newline goes only between pieces, so an empty subject gives no leading newline.
            // For example, subject "Hi" with text parts "a", "  " and "b" gives Hi, a and b on
            // three lines.
            if (summary.length() > 0) summary.append('\n');
            summary.append(part.getText());
        }
        return summary.toString();
    }
}
