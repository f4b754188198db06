/*
 * Click listener for CustomizeActivity's image and font tabs. It passes the two stored lists and
 * the clicked view to the static tab-selection method chosen by the kind.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomizeClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public CustomizeClickListener(RecyclerView firstList, RecyclerView secondList, int kind) {
        this.kind = kind;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        RecyclerView secondList = this.secondList;
        RecyclerView firstList = this.firstList;
        // Kind 0 selects the image tab. Every other value, not just 1, selects the font tab.
        switch (kind) {
            case 0:
                CustomizeActivity.selectImageTab(firstList, secondList, view);
                return;
            default:
                CustomizeActivity.selectFontTab(firstList, secondList, view);
                return;
        }
    }
}
