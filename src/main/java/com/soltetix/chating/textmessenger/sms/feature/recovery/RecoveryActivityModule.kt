/*
 * Dagger module that binds RecoveryViewModel as a plain ViewModel for this activity's graph.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class RecoveryActivityModule {

    @Provides
    fun provideBookmarkViewModel(viewModel: RecoveryViewModel): ViewModel {
        return viewModel
    }

}
