package com.soltetix.chating.textmessenger.sms.feature.gallery

import com.soltetix.chating.textmessenger.sms.model.MmsPart

/** The pictures and videos of the thread, the title of the thread, and the date of the one shown. */
data class GalleryState(
    val title: String = "",
    val parts: List<MmsPart> = listOf(),
    val date: Long = 0
)
