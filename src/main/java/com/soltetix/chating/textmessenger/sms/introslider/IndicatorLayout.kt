package com.soltetix.chating.textmessenger.sms.introslider

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of page dots; the dot of the selected page is drawn selected. */
class IndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun select(position: Int) {
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = index == position
        }
    }
}
