/*
 * Predicate that is the inverse of image-or-video: it is true only for parts that are neither.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.MmsPart

object ComposeRecoveryViewModelBindView20 : Function1<MmsPart, Boolean> {
    override fun invoke(part: MmsPart): Boolean = !part.isImage() && !part.isVideo()
}
