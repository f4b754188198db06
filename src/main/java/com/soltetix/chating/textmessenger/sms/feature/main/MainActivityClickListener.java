/*
 * Routes a view click to one of nine static MainActivity handlers, chosen by the kind fixed at
 * construction. Each handler receives the stored activity and the clicked view.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int k = kind;
        MainActivity activity = this.activity;
        switch (k) {
            case 0: MainActivity.onUndoArchiveClick(activity, v); return;
            case 1: MainActivity.tintSyncProgress(activity, v); return;
            case 2: MainActivity.onHomeClick(activity, v); return;
            case 3: MainActivity.onLanguageClick(activity, v); return;
            case 4: MainActivity.onConsentClick(activity, v); return;
            case 5: MainActivity.onSubscribeClick(activity, v); return;
            case 6: MainActivity.onSearchClick(activity, v); return;
            case 7: MainActivity.onResetTabClick(activity, v); return;
            // Every kind outside 0 through 7 lands here, including negative values, so kind 8 and
            // kind 42 both call onCompleteUpdateClick.
            default: MainActivity.onCompleteUpdateClick(activity, v); return;
        }
    }
}
