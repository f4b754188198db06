/*
 * Clickable span for the legal links on the set-as-default screen. Kind 0 opens the privacy policy
 * page and any other value opens the terms page, both through SetAsDefaultActivity.openUrl.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

import com.soltetix.chating.textmessenger.sms.SetAsDefaultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyLinkSpan extends ClickableSpan {

    public final int kind;
    public final SetAsDefaultActivity activity;

    public PolicyLinkSpan(SetAsDefaultActivity setAsDefaultActivity, int i) {
        this.kind = i;
        this.activity = setAsDefaultActivity;
    }

    private final void openTerms(View view) {
        SetAsDefaultActivity setAsDefaultActivity = this.activity;
        // The view is only null-checked; which page opens depends on kind alone.
        Intrinsics.checkNotNullParameter(view, "view");
        SetAsDefaultActivity.openUrl(setAsDefaultActivity, "https://legal.example/conditions");
    }

    private final void openPrivacyPolicy(View view) {
        SetAsDefaultActivity setAsDefaultActivity = this.activity;
        Intrinsics.checkNotNullParameter(view, "view");
        SetAsDefaultActivity.openUrl(setAsDefaultActivity, "https://legal.example/policy");
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                openPrivacyPolicy(view);
                return;
            default:
                openTerms(view);
                return;
        }
    }
}
