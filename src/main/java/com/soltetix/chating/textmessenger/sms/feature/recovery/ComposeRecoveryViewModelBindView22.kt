/*
 * Maps a selection of ids to its size, so an empty list gives 0.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

object ComposeRecoveryViewModelBindView22 : Function1<List<Long>, Int> {
    override fun invoke(selection: List<Long>): Int = selection.size
}
