package com.soltetix.chating.textmessenger.sms.feature.settings.autodelete

import android.app.Activity
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import android.app.AlertDialog
import com.soltetix.chating.textmessenger.sms.R

/** Asks after how many days messages are deleted; "never" or a blank answer gives 0, off. */
class AutoDeleteDialog(context: Activity, listener: (Int) -> Unit) : AlertDialog(context) {

    val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    init {
        setTitle(R.string.settings_auto_delete)
        setView(input)
        setButton(BUTTON_NEUTRAL, context.getString(R.string.settings_auto_delete_never)) { _, _ -> listener(0) }
        setButton(BUTTON_POSITIVE, context.getString(R.string.save)) { dialog, which -> handleClick(listener, dialog, which) }
    }

    companion object {
        /** The positive button: the days typed in. */
        @JvmStatic
        fun handleClick(listener: (Int) -> Unit, dialog: DialogInterface, which: Int) {
            listener((dialog as AutoDeleteDialog).input.text.toString().toIntOrNull() ?: 0)
        }
    }
}
