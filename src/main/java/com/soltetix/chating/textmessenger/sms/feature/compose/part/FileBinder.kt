/*
 * Catch-all binder for MMS parts, showing a file's name and MIME type in the file row layout.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part

import android.content.Context
import app.rx.ConversationViewHolder
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import common.Colors

/** Any other part but text: its file name and type. */
class FileBinder(private val colors: Colors, private val context: Context) : PartBinder() {

    override val partLayout = R.layout.mms_file_list_item

    /**
     * Takes every part except plain text and SMIL, so it must come after the more specific binders
     * in any list that picks the first match.
     */
    override fun canBindPart(part: MmsPart) = part.type != "text/plain" && part.type != "application/smil"

    override fun bindPart(holder: ConversationViewHolder, part: MmsPart) {
        // A part with no name shows an empty title.
        holder.title.text = part.name.orEmpty()
        holder.body.text = part.type
    }
}
