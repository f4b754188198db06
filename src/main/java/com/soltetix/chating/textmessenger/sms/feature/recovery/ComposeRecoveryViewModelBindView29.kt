/*
 * Callback that takes an int and returns without acting on it.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private object ComposeRecoveryViewModelBindView29 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
