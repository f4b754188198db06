package com.soltetix.chating.textmessenger.sms.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The fields of a Message (but datedeleted), kept for a deleted message. */
open class DeletedMessage(
    @PrimaryKey var id: Long = 0,
    var threadId: Long = 0,
    var contentId: Long = 0,
    var address: String = "",
    var boxId: Int = 0,
    var type: String = "",
    var date: Long = 0,
    var dateSent: Long = 0,
    var seen: Boolean = false,
    var read: Boolean = false,
    var locked: Boolean = false,
    var bookmark: Boolean = false,
    var mdeleted: Boolean = false,
    var subId: Int = -1,
    var body: String = "",
    var errorCode: Int = 0,
    var deliveryStatus: Int = -1,
    var attachmentTypeString: String = "",
    var mmsDeliveryStatusString: String = "",
    var readReportString: String = "",
    var errorType: Int = 0,
    var messageSize: Int = 0,
    var messageType: Int = 0,
    var mmsStatus: Int = 0,
    var subject: String = "",
    var textContentType: String = "",
    var parts: RealmList<MmsPart> = RealmList(),
) : RealmObject()
