/*
 * Stores one MMS part as a Realm object and gives its provider URI and media-type checks. The
 * messages field is filled from Message.parts.
 */
package com.soltetix.chating.textmessenger.sms.model

import android.content.ContentUris
import android.net.Uri
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/** One part of an MMS (text, image, video, vCard ...). */
open class MmsPart(
    @PrimaryKey var id: Long = 0,
    var messageId: Long = 0,
    var type: String = "",
    var seq: Int = 0,
    var name: String? = null,
    var text: String? = null,
) : RealmObject() {
    /**
     * Realm fills this with each Message whose parts list holds this part; it is read-only here.
     */
    @LinkingObjects("parts")
    var messages: RealmResults<Message>? = null
        private set

    /** The part's content in Android's MMS provider. */
    fun getUri(): Uri = ContentUris.withAppendedId(Uri.parse("content://mms/part"), id)

    /**
     * These are prefix tests on the MIME type, so "image/jpeg" and "image/png" both match.
     */
    fun isImage() = type.startsWith("image/")

    fun isVideo() = type.startsWith("video/")

    fun isVCard() = type == "text/x-vcard" || type == "text/vcard"
}
