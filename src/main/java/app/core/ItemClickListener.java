/*
 * One click listener class shared by three lists, with kind choosing the action. Kind 0 marks a
 * language as selected, kind 1 moves a ViewPager to a page, and any other value hands the click to
 * ThemeAdapter. The position captured when the listener is made is the row or page index each
 * action uses. target is cast to LanguageAdapter, PagerTitleView or ThemeAdapter to match kind.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltetix.chating.textmessenger.sms.LanguageActivity;
import com.soltetix.chating.textmessenger.sms.common.widget.PagerTitleView;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemeAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int kind;

    /**
     * Argument order is position, then kind, then target.
     */
    public ItemClickListener(int i, int i2, Object obj) {

        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    private final void onLanguageItemClick(View view) {
        Object obj = this.target;
        LanguageAdapter languageAdapter = (LanguageAdapter) obj;
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        // The adapter's item is only null-checked; the selection below indexes the activity's
        // languageList by the same position, so the two lists must be in the same order.
        LanguageItem languageItem = (LanguageItem) languageAdapter.items.get(this.position);
        LanguageActivity languageActivity = languageAdapter.host.activity;
        Intrinsics.checkNotNullParameter(languageItem, "item");
        int size = languageActivity.languageList.size();
        // Clears every checked flag first so exactly one stays set; for example, picking row 2
        // after row 0 leaves only row 2 checked.
        for (int i = 0; i < size; i++) {
            ((LanguageItem) languageActivity.languageList.get(i)).checked = false;
        }
        ((LanguageItem) languageActivity.languageList.get(this.position)).checked = true;
        // Stores the chosen code on the activity, where LanguageClickListener's done handler reads
        // it.
        languageActivity.selectedLanguage = ((LanguageItem) languageActivity.languageList.get(this.position)).langCode;
        RecyclerView.Adapter mailRecyclerviewAdapter = languageActivity.adapter;
        if (mailRecyclerviewAdapter != null) {
            // Rebinds every row so both the old and the new selection redraw; if the activity's
            // adapter is null, this throws instead.
            mailRecyclerviewAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    private final void onPagerTitleClick(View view) {
        Object obj = this.target;
        PagerTitleView pagerTitleView = (PagerTitleView) obj;
        Intrinsics.checkNotNullParameter(pagerTitleView, "this$0");
        ViewPager viewPager = pagerTitleView.getPager();
        if (viewPager != null) {
            // Switches to the tapped page; nothing happens when no pager is attached.
            viewPager.setCurrentItem(this.position);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onLanguageItemClick(view);
                return;
            case 1:
                onPagerTitleClick(view);
                return;
            default:
                ThemeAdapter.onThemeItemClick((ThemeAdapter) this.target, this.position, view);
                return;
        }
    }
}
