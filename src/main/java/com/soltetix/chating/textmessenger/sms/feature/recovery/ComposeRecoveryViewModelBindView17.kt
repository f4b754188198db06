/*
 * Predicate that is true when a part is an image or a video, and false otherwise.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.MmsPart

object ComposeRecoveryViewModelBindView17 : Function1<MmsPart, Boolean> {
    override fun invoke(part: MmsPart): Boolean = part.isImage() || part.isVideo()
}
