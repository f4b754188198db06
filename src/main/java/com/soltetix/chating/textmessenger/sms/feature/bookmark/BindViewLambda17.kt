/*
 * Keeps MMS parts that are images or videos; passing either check is enough.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import kotlin.jvm.internal.Lambda

object BindViewLambda17 : Lambda<Boolean>(1), Function1<MmsPart, Boolean> {

    override fun invoke(part: MmsPart) = part.isImage() || part.isVideo()
}
