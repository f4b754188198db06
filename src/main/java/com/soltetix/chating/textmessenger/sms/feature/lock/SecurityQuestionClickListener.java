/*
 * Click handler that carries a SecurityQuestionActivity, a string argument and an action code. On
 * each click it forwards all three, plus the clicked view, to one of three static handlers on that
 * activity.
 */
package com.soltetix.chating.textmessenger.sms.feature.lock;

import android.view.View;

public final class SecurityQuestionClickListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;
    public final String argument;
    public final int action;


    public SecurityQuestionClickListener(SecurityQuestionActivity activity, String argument, int action) {

        this.action = action;
        this.activity = activity;
        this.argument = argument;

    }

    public final void onClick(View view) {

        int i = this.action;
        String str = this.argument;
        SecurityQuestionActivity activity = this.activity;

        // Codes 1 and 0 have their own handlers; any other code, negative ones included, falls
        // through to the default handler.
        switch (i) {

            case 1:
                SecurityQuestionActivity.onActionOneClick(activity, str, view);
                break;
            case 0:
                SecurityQuestionActivity.onActionZeroClick(activity, str, view);
                break;
            default:
                SecurityQuestionActivity.onDefaultActionClick(activity, str, view);


        }

    }
}
