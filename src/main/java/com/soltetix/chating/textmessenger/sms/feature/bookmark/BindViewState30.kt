/*
 * Copies the incoming ComposeState with hasError set to true and keeps all other fields.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import kotlin.jvm.internal.Lambda

object BindViewState30 : Lambda<ComposeState>(1), Function1<ComposeState, ComposeState> {

    override fun invoke(newState: ComposeState) = newState.copy(hasError = true)
}
