/*
 * Opposite of the image-or-video filter: it keeps only MMS parts that are neither an image nor a
 * video.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import kotlin.jvm.internal.Lambda

object BindViewLambda20 : Lambda<Boolean>(1), Function1<MmsPart, Boolean> {

    override fun invoke(part: MmsPart) = !part.isImage() && !part.isVideo()
}
