/*
 * Reacts only to page selection on a ViewPager and passes the new position to one of two targets,
 * chosen by which constructor was used. For a PagerTitleView, a PageTitleUpdater runs once per
 * child through AppUtils.repeatAction. For IntroSliderActivity, the binding's indicator layout
 * selects that position. The scroll callbacks do nothing.
 */
package ui.listeners;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.soltetix.chating.textmessenger.sms.common.widget.PagerTitleView;
import com.soltetix.chating.textmessenger.sms.introslider.IndicatorLayout;
import com.soltetix.chating.textmessenger.sms.introslider.IntroSliderActivity;

import app.util3.AppUtils;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    // 0: pager title view, 1: intro slider indicator
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so that both a view and an activity fit; onPageSelected casts it
     * back according to kind.
     */
    public final KeyEvent.Callback target;

    public PageChangeListener(PagerTitleView pagerTitleView) {
        kind = 0;
        target = pagerTitleView;
    }

    public PageChangeListener(IntroSliderActivity introSliderActivity) {
        kind = 1;
        target = introSliderActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
                PagerTitleView view = (PagerTitleView) target;
                int count = view.getChildCount();
                // The child count is read at each selection, so 3 children give 3 updater runs
                // with the same position.
                AppUtils.repeatAction(count, new PageTitleUpdater(view, position));
                return;
            default:
                IntroSliderActivity introSliderActivity = (IntroSliderActivity) target;
                ((IndicatorLayout) introSliderActivity.getBinding().indicatorLayout).select(position);
                return;
        }
    }
}
