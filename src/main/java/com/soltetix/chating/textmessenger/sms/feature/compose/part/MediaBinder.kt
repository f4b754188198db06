/*
 * Binds image and video parts by loading a preview from the part's uri into the row's thumbnail.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part

import android.content.Context
import app.rx.ConversationViewHolder
import com.bumptech.glide.Glide
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import common.Colors

/** Images and videos: a preview of the picture (a video's first frame). */
class MediaBinder(private val colors: Colors, private val context: Context) : PartBinder() {

    override val partLayout = R.layout.mms_preview_list_item

    /**
     * Any part that is an image or a video is taken.
     */
    override fun canBindPart(part: MmsPart) = part.isImage() || part.isVideo()

    override fun bindPart(holder: ConversationViewHolder, part: MmsPart) {
        // Glide loads the uri asynchronously into the thumbnail view of the preview layout.
        Glide.with(context).load(part.getUri()).into(holder.thumbnail)
    }
}
