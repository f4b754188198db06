package ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.soltetix.chating.textmessenger.sms.common.widget.PagerTitleView;

import app.util3.AppUtils;

/**
 * Marks the title of the selected page in a PagerTitleView.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PagerTitleView target;

    public PageChangeListener(PagerTitleView pagerTitleView) {
        target = pagerTitleView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PagerTitleView view = target;
        int count = view.getChildCount();
        // Runs the updater once per child of the title view, passing the newly selected
        // position.
        AppUtils.repeatAction(count, new PageTitleUpdater(view, position));
    }
}
