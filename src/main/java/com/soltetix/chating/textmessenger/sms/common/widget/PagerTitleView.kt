/*
 * Setting pager builds one title per page of its adapter, each taking an equal share of the row,
 * and activates the title of the current page. Title clicks go to ItemClickListener and page
 * changes go to PageChangeListener, both given this view. While the view is attached, it follows
 * the theme observable and colours the titles through a ColorStateList keyed on the activated
 * state. The last list is kept, so titles built later get the same colours at once.
 */
package com.soltetix.chating.textmessenger.sms.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ItemClickListener
import app.injection.AppComponent
import app.util3.AppUtils
import app.util3.AppUtils.Companion.resolveThemeColor
import common.Colors
import io.reactivex.disposables.Disposable
import ui.listeners.PageChangeListener

/**
 * A row of the pager's page titles: a title shows its page when tapped, and the title of the page
 * shown is drawn in the theme colour.
 */
class PagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val colors: Colors by lazy { (AppUtils.appComponent as AppComponent).colorsProvider.get() as Colors }

    private val states = arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf(-android.R.attr.state_activated))
    private var textColors: ColorStateList? = null
    private var themeDisposable: Disposable? = null

    var pager: ViewPager? = null
        set(value) {
            field = value
            // A new pager drops the old titles. A null pager, or one without an adapter, leaves
            // the row empty.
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
            textColors?.let(::colorTitles)
            value.addOnPageChangeListener(PageChangeListener(this))
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        themeDisposable = colors.themeObservable()
                // The activated title gets the theme colour, the others the secondary text colour.
                .map { theme -> ColorStateList(states, intArrayOf(theme.color, context.resolveThemeColor(android.R.attr.textColorSecondary))) }
                .subscribe(::colorTitles)
    }

    override fun onDetachedFromWindow() {
        // Ends the theme subscription; the next attach starts a new one, and its first theme
        // recolours the titles.
        themeDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun colorTitles(colors: ColorStateList) {
        textColors = colors
        repeat(childCount) { index -> (getChildAt(index) as? TextView)?.setTextColor(colors) }
    }
}
