package com.soltetix.chating.textmessenger.sms.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. With collapseEnabled, a long text (a group's names) is kept to one line, cut with an ellipsis. */
class TextSMSTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val expandedMaxLines = maxLines

    var collapseEnabled: Boolean = false
        set(value) {
            field = value
            maxLines = if (value) 1 else expandedMaxLines
            if (value) ellipsize = TextUtils.TruncateAt.END
        }
}
