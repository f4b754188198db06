/*
 * Gives the screen its thread id from the intent's "threadId" extra, 0 when absent, and exposes
 * NotificationPrefsViewModel as a plain ViewModel.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationPrefsActivityModule {

    @Provides
    fun provideThreadId(activity: NotificationPrefsActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    fun provideNotificationPrefsViewModel(viewModel: NotificationPrefsViewModel): ViewModel = viewModel
}
