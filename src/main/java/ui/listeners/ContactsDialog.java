/*
 * AlertDialog for the contacts screen that inflates its own content view and sets a themed window
 * background. Callers set the positive and negative actions, and DialogButtonListener runs them.
 */
package ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsDialog extends AlertDialog {
    public Function0<Unit> positiveAction;
    public Function0<Unit> negativeAction;
    public final View contentView;
    public static final int DEFAULT_KIND = 0;
    public final Activity activity;

    public ContactsDialog(ContactsActivity context) {
        super(context, 2132017468);
        this.activity = context;
        View view = LayoutInflater.from(context).inflate(2131558725, null);
        this.contentView = view;
        setView(view);
        Window window = getWindow();
        // getWindow can return null, so the background is applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, 2131231213));
        }
    }
}
