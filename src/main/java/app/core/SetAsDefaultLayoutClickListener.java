package app.core;

import android.view.View;

import com.soltetix.chating.textmessenger.sms.SetAsDefaultActivity;

import app.navigation.Navigator;

/**
 * SetAsDefaultActivity's buttons. Kind 0 asks for the default-SMS role (the answer comes back to
 * onActivityResult); any other kind is the back image.
 */
public final class SetAsDefaultLayoutClickListener implements View.OnClickListener {
    public final SetAsDefaultActivity activity;
    public final int kind;

    public SetAsDefaultLayoutClickListener(SetAsDefaultActivity setAsDefaultActivity, int i) {
        this.kind = i;
        this.activity = setAsDefaultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Navigator.Companion.requestDefaultSmsApp(this.activity);
                return;
            default:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
