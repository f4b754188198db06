/*
 * Adapts View.OnClickListener to static click handlers on the recovery activities. The index fixed
 * at construction picks the handler, and the stored activity is cast to that handler's activity
 * type before the clicked view is passed on.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import app.rx.BaseActivity;

import android.view.View;

// Routes a click to the activity handler selected by index.
public final class IndexedClickListener
        implements View.OnClickListener {

    public final int index;

    public final BaseActivity target;

    public IndexedClickListener(BaseActivity baseActivity, int interfaceIndex) {
        this.index = interfaceIndex;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0, 1 and 2 go to ComposeRecoveryActivity's handlers and need a
        // ComposeRecoveryActivity target. Any other value, such as 5 or -1, takes the default
        // branch, which needs the target to be a RecoveryActivity; otherwise the cast throws
        // ClassCastException.
        switch (this.index) {
            default: {
                RecoveryActivity.onViewClicked(
                        (RecoveryActivity) this.target, view
                );
                return;
            }
            case 0: {
                ComposeRecoveryActivity.onViewClicked0(
                        (ComposeRecoveryActivity) this.target, view
                );
                return;
            }
            case 1: {
                ComposeRecoveryActivity.onViewClicked1(
                        (ComposeRecoveryActivity) this.target, view
                );
                return;
            }
            case 2: {
                ComposeRecoveryActivity.onViewClicked2(
                        (ComposeRecoveryActivity) this.target, view
                );
            }
        }
    }
}
