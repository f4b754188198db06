/*
 * Forwards each dialog button click, with its button index, to the static onClick of
 * BlockingDialog$showDialog$2.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking;

import android.content.DialogInterface;

public final class BlockingDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BlockingDialog$showDialog$2.onClick(dialogInterface, which);
    }
}
