/*
 * Builds a title-entry AlertDialog whose edit field shows the given title as its hint and whose
 * window gets a themed background. Both buttons report to the same listener. Cancel passes an
 * empty string through ButtonClickListener kind 0, and submit checks the text through
 * SubmitClickListener first.
 */
package ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleInputDialog extends AlertDialog {
    public final View contentView;

    public TitleInputDialog(Activity context, String title, Function1<? super String, Unit> listener) {
        super(context, 2132017468);
        View view = LayoutInflater.from(context).inflate(2131558747, null);
        this.contentView = view;
        ((TextSMSEditText) view.findViewById(R.id.title_input_edit_text)).setHint(title);
        setView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, 2131231213));
        }
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        setButton(-2, context.getString(2131951754), new ButtonClickListener(0, listener));
        // SubmitClickListener reads contentView from this dialog, and contentView is already
        // assigned above.
        setButton(-1, context.getString(2131951756), new SubmitClickListener(this, listener, context));
    }
}
