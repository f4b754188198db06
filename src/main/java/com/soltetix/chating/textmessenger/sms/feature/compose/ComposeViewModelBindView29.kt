package com.soltetix.chating.textmessenger.sms.feature.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p9.Y_2

/**
 * The Y_2 value is ignored. The selection clears 500 ms later, back on the main thread for the
 * view call.
 */
internal class ComposeViewModelBindView29(private val view: ComposeView) : (Y_2) -> Unit {
    override fun invoke(it: Y_2){
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                view.clearSelection()
            }
        }
    }
}
