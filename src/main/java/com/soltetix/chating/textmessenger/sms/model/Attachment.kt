package com.soltetix.chating.textmessenger.sms.model

import android.net.Uri

/** Something added to a message being written: it is sent as an MMS part. */
sealed class Attachment {
    data class Image(val uri: Uri) : Attachment()

    data class Contact(val vCard: String) : Attachment()
}

/** The attachments shared to the compose screen. */
class Attachments(attachments: List<Attachment>) : List<Attachment> by attachments
