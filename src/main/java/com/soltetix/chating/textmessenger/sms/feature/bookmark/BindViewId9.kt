/*
 * Returns a copy of the incoming ComposeState with searchSelectionId set to the id captured at
 * construction, leaving every other field unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import kotlin.jvm.internal.Lambda

class BindViewId9(private val id: Long) : Lambda<ComposeState>(1), Function1<ComposeState, ComposeState> {

    override fun invoke(newState: ComposeState) = newState.copy(searchSelectionId = id)
}
