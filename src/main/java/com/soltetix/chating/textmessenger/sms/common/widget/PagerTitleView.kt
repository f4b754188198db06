package com.soltetix.chating.textmessenger.sms.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ItemClickListener
import ui.listeners.PageChangeListener

/** A row of the pager's page titles: a title shows its page when tapped and is activated while its page shows. */
class PagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var pager: ViewPager? = null
        set(value) {
            field = value
            removeAllViews()
            val adapter = value?.adapter ?: return
            for (position in 0 until adapter.count) {
                val title = TextView(context)
                title.text = adapter.getPageTitle(position)
                title.gravity = Gravity.CENTER
                title.isActivated = position == value.currentItem
                title.setOnClickListener(ItemClickListener(position, 1, this))
                addView(title, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
            value.addOnPageChangeListener(PageChangeListener(this))
        }
}
