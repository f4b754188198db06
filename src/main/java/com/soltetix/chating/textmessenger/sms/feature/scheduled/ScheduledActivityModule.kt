/*
 * Binds ScheduledViewModel as the screen's ViewModel, returning it unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class ScheduledActivityModule {

    @Provides
    fun provideScheduledViewModel(viewModel: ScheduledViewModel): ViewModel = viewModel
}
