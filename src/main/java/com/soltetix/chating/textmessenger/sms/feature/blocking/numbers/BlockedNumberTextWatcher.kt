/*
 * Registers itself on the field as soon as it is constructed. After each edit it rewrites the text
 * with PhoneNumberUtils.formatNumber, until dispose removes it.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import util.PhoneNumberUtils

/** Formats the number being typed into the field, until disposed. */
class BlockedNumberTextWatcher(private val editText: EditText, private val phoneNumberUtils: PhoneNumberUtils) : TextWatcher {

    init {
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(text: Editable) {
        val formatted = phoneNumberUtils.formatNumber(text)
        if (formatted != text.toString()) {
            // The watcher is removed while it sets the text, since setText would fire
            // afterTextChanged again and recurse; the cursor is then put at the end.
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit

    fun dispose() = editText.removeTextChangedListener(this)
}
