/*
 * Pairs a Unit event with the latest ComposeState: if any messages are selected it clears the
 * view's selection, otherwise it applies the BindViewState30 reducer.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import io.reactivex.functions.BiFunction

class BindViewLatestFromCombiner<T1,T2,R>(private val view: ComposeBookmarkView, private val viewModel: ComposeBookmarkViewModel) : BiFunction<Unit, ComposeState,Unit> {

    /**
     * For example, selectedMessages 2 clears the selection, while 0 sets hasError to true through
     * BindViewState30.
     */
    override fun apply(unit: Unit, newState: ComposeState) = when {
            newState.selectedMessages > 0 -> view.clearSelection()

            else ->  viewModel.newState(BindViewState30)
        }
}
