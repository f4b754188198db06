/*
 * Dialog button handler: kind 0 calls the listener with an empty string, and any other kind hands
 * the listener, dialog and button index to AutoDeleteDialog.handleClick.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.soltetix.chating.textmessenger.sms.feature.settings.autodelete.AutoDeleteDialog;

import kotlin.jvm.functions.Function1;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    // 0: passes an empty value to the listener, otherwise handled by AutoDeleteDialog
    public final int kind;
    public final Function1 listener;

    public ButtonClickListener(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // TitleInputDialog uses kind 0 for its negative button, so cancelling reports an
                // empty title to the same listener.
                listener.invoke("");
                break;
            default:
                AutoDeleteDialog.handleClick(listener, dialog, which);
                break;
        }
    }
}
