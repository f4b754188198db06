/*
 * Dagger bindings for this screen: each injection gets a new CompositeDisposable, and
 * ConversationViewModel is supplied wherever a ViewModel is requested.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class ConversationActivityModule {

    @Provides
    fun provideCompositeDiposableLifecycle(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideMainViewModel(viewModel: ConversationViewModel): ViewModel = viewModel
}
