/*
 * Supplies the "threadId" extra, or 0 when it is absent, and exposes QkReplyViewModel as
 * ViewModel.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class QkReplyActivityModule {

    @Provides
    fun provideThreadId(activity: QkReplyActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    fun provideQkReplyViewModel(viewModel: QkReplyViewModel): ViewModel = viewModel
}
