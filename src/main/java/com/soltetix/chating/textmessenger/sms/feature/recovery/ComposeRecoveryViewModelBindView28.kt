/*
 * Predicate that is true only for the platform's android.R.id.home id.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

object ComposeRecoveryViewModelBindView28 : Function1<Int, Boolean> {
    override fun invoke(it: Int): Boolean = it == android.R.id.home
}
