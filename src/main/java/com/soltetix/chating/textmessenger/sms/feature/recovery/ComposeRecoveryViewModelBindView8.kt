/*
 * Predicate that rejects only -1L and accepts every other id.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private object ComposeRecoveryViewModelBindView8 : Function1<Long, Boolean> {
    override fun invoke(id: Long): Boolean = id != -1L
}
