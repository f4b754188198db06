package com.soltetix.chating.textmessenger.sms.feature.themepicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.soltetix.chating.textmessenger.sms.R

/** The two pages of the theme picker, which the pager holds as its children: the palette, then a colour of one's own. */
class ThemePagerAdapter(private val context: Context) : PagerAdapter() {

    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = Unit

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getPageTitle(position: Int): CharSequence =
            context.getString(if (position == 0) R.string.theme_basic else R.string.theme_custom)
}
