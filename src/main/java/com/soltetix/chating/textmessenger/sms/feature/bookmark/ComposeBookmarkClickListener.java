/*
 * Forwards a view click to one of three static ComposeBookmarkActivity handlers, chosen by kind: 0
 * and 1 each have their own handler, and any other value goes to onClickDefault. The activity
 * reference is held for the listener's lifetime and passed along with the clicked view.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import android.view.View;

public final class ComposeBookmarkClickListener implements View.OnClickListener {
    // Selects which activity click handler this listener forwards to.
    public final int kind;

    public final ComposeBookmarkActivity activity;

    /**
     * The activity is the first parameter and kind the second, the reverse of the field order.
     */
    public ComposeBookmarkClickListener(ComposeBookmarkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComposeBookmarkActivity.onClickKind0(this.activity, view);
                return;
            case 1:
                ComposeBookmarkActivity.onClickKind1(this.activity, view);
                return;
            default:
                ComposeBookmarkActivity.onClickDefault(this.activity, view);
        }
    }
}
