/*
 * Pairs each event with the latest ComposeState. If selectedMessages is above zero, the view's
 * selection is cleared; otherwise the view model's state is given hasError = true.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import io.reactivex.functions.BiFunction

class ComposeRecoveryViewModelBindViewWithLatestFrom3<T1, T2, R>(private val view: ComposeRecoveryView,
                                                                 private val viewModel: ComposeRecoveryViewModel
) : BiFunction<Unit, ComposeState, Unit> {
    override fun apply(unit: Unit, state: ComposeState) {
        when {
            // A count of 0 takes the else branch, so an event with nothing selected sets the error
            // flag.
            state.selectedMessages > 0 -> view.clearSelection()
            else -> viewModel.newState { copy(hasError = true) }
        }
    }
}
