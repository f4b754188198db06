package ui.listeners

import com.soltetix.chating.textmessenger.sms.common.widget.PagerTitleView

/** Marks the title at each index as activated when it belongs to the selected page. */
class PageTitleUpdater(private val view: PagerTitleView, private val position: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        view.getChildAt(index).isActivated = index == position
    }
}
