/*
 * Dagger module that exposes the injected PrivateChatViewModel, unchanged, wherever a plain
 * ViewModel is requested.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module class PrivateActivityModule {

    @Provides
    fun provideBookmarkViewModel(viewModel: PrivateChatViewModel): ViewModel = viewModel

}
