/*
 * Returns true only for the R.id.previous id; every other id gives false.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.R

internal object ComposeViewModelBindView33 :
    (Int) -> Boolean {
    override fun invoke(it: Int): Boolean{
        return it == R.id.previous
    }
}
