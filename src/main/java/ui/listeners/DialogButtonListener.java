package ui.listeners;

import lang.UnitValue;

import android.view.View;

import functions.Func0;

/**
 * Handles both ContactsDialog buttons. kind selects which action is read at click time.
 */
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
        UnitValue result = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                Func0 function0 = owner.positiveAction;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    result = null;
                }
                if (result == null) {
                    owner.dismiss();
                }
                return;
            // Any nonzero kind uses the negative action.
            default:
                Func0 function02 = owner.negativeAction;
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
