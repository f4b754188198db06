package com.soltetix.chating.textmessenger.sms.feature.recovery

import androidx.lifecycle.ViewModel
import com.soltetix.chating.textmessenger.sms.model.Attachments
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The thread of the recovery bin the screen is opened on ("threadId", "query"); it is never opened on addresses or shared content. */
@Module
class ComposeRecoveryActivityModule {

    @Provides
    @Named("query")
    fun provideQuery(activity: ComposeRecoveryActivity): String = activity.intent.getStringExtra("query") ?: ""

    @Provides
    fun provideThreadId(activity: ComposeRecoveryActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    fun provideAddresses(activity: ComposeRecoveryActivity): List<String> = listOf()

    @Provides
    @Named("text")
    fun provideSharedText(activity: ComposeRecoveryActivity): String = ""

    @Provides
    fun provideSharedAttachments(activity: ComposeRecoveryActivity): Attachments = Attachments(listOf())

    @Provides
    fun provideComposeViewModel(viewModel: ComposeRecoveryViewModel): ViewModel = viewModel
}
