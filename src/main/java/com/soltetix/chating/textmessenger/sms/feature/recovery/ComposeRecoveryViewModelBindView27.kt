/*
 * Callback that takes a string and returns without acting on it.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private object ComposeRecoveryViewModelBindView27 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
