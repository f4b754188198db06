/*
 * Returns true only when the given id equals R.id.copy, and false otherwise.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.R

internal object ComposeViewModelBindView26 :
    (Int) -> Boolean {
    override fun invoke(it: Int): Boolean{
        return it == R.id.copy
    }
}
