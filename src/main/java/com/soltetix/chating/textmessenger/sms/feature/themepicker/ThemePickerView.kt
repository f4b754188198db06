package com.soltetix.chating.textmessenger.sms.feature.themepicker

import io.reactivex.Observable

/** The theme colour picker: a colour of the palette, or one typed as #RRGGBB. */
interface ThemePickerView {

    val themeSelectedIntent: Observable<Int>
    val customColorIntent: Observable<Int>

    fun setSelected(color: Int)
}
