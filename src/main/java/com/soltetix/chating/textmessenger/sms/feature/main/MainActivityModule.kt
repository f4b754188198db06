/*
 * Dagger module for the main screen: each request gets a new CompositeDisposable, and
 * MainViewModel is bound as its ViewModel supertype.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class MainActivityModule {

    @Provides
    fun provideCompositeDiposableLifecycle(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideMainViewModel(viewModel: MainViewModel): ViewModel = viewModel
}
