/*
 * Dagger module for the search screen. It adds ViewModelModule, gives each injection a new
 * CompositeDisposable, and exposes SearchViewModel as the ViewModel binding.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module(includes = [ViewModelModule::class])
class SearchActivityModule {


    @Provides
    fun provideCompositeDiposableLifecycle(): CompositeDisposable{
        return CompositeDisposable()
    }

    @Provides
    fun provideMainViewModel(viewModel: SearchViewModel): ViewModel {
        return viewModel
    }


}
