package com.soltetix.chating.textmessenger.sms.feature.gallery

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import io.reactivex.Observable

interface GalleryView : BaseView<GalleryState> {

    val pageChangedIntent: Observable<MmsPart>
    val optionsItemSelectedIntent: Observable<Int>
}
