package com.soltetix.chating.textmessenger.sms.feature.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Job value is ignored. The selection clears 500 ms later, back on the main thread for the
 * view call.
 */
internal class ComposeViewModelBindView29(private val view: ComposeView) : (Job) -> Unit {
    override fun invoke(it: Job){
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                view.clearSelection()
            }
        }
    }
}
