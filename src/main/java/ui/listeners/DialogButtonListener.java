/*
 * Click handler for ContactsDialog buttons: kind 0 runs the dialog's positiveAction, and any other
 * kind runs negativeAction.
 */
package ui.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {
    // 0: positive action, otherwise negative action
    public final int kind;
    public final ContactsDialog owner;

    public DialogButtonListener(ContactsDialog owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Dismisses the dialog only when no action is set
        Unit result = Unit.INSTANCE;
        // Both branches work the same way and differ only in which action field they read.
        switch (kind) {
            case 0:
                Function0<Unit> function0 = owner.positiveAction;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    result = null;
                }
                // result becomes null only when the action is missing. A set action therefore
                // leaves the dialog open, and that action must dismiss the dialog itself if it
                // should close.
                if (result == null) {
                    owner.dismiss();
                }
                return;
            default:
                Function0<Unit> function02 = owner.negativeAction;
                if (function02 != null) {
                    function02.invoke();
                } else {
                    result = null;
                }
                if (result == null) {
                    owner.dismiss();
                }
                return;
        }
    }
}
