/*
 * Predicate that is true only when the given id equals R.id.archive.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.R

private object ComposeRecoveryViewModelBindView31 : Function1<Int, Boolean> {
    override fun invoke(it: Int): Boolean = it == R.id.archive
}
