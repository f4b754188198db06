/*
 * Waits 500 ms, then on the main thread marks the thread deleted from compose if it has no
 * messages.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ComposeViewModel.bindView28_1(){
        delay(500)
        withContext(Dispatchers.Main) {
            if (messageRepo.getMessagesList(threadId).size == 0) {
                conversationRepo.markDeletedFromCompose(threadId)
            }
        }
    }
