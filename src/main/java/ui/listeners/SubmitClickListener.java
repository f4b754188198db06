/*
 * Positive-button handler for TitleInputDialog. It reads the title field and, if the field holds
 * any non-whitespace character, passes the text to the listener; otherwise it shows a short toast
 * asking for a title.
 */
package ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class SubmitClickListener implements DialogInterface.OnClickListener {
    public final TitleInputDialog dialog;
    public final Function1<? super String, Unit> listener;
    public final Activity activity;

    public SubmitClickListener(TitleInputDialog dialog, Function1<? super String, Unit> listener, Activity activity) {
        super();
        this.dialog = dialog;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TitleInputDialog titleInputDialog = this.dialog;
        View contentView = titleInputDialog.contentView;
        String text = ((TextSMSEditText) contentView.findViewById(R.id.title_input_edit_text)).getText().toString();
        int length = text.length();
        int index = 0;
        CharSequence trimmed;
        // Skip leading whitespace
        while (true) {
            if (index >= length) {
                trimmed = "";
                break;
            }
            if (!CharsKt.isWhitespace(text.charAt(index))) {
                trimmed = text.subSequence(index, text.length());
                break;
            }
            index++;
        }
        // Only emptiness is tested: trailing whitespace is never removed, and the listener gets
        // the field's text read again, leading spaces included.
        if (trimmed.toString().length() > 0) {
            listener.invoke(((TextSMSEditText) contentView.findViewById(R.id.title_input_edit_text)).getText().toString());
        } else {
            // 0 is Toast.LENGTH_SHORT; the dialog still closes after the toast.
            Toast.makeText(activity, "Please enter title", 0).show();
        }
    }
}
