/*
 * Dagger module that exposes an injected BookmarkViewModel under the ViewModel type.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class BookmarkedActivityModule {
    @Provides
    fun provideBookmarkViewModel(viewModel: BookmarkViewModel): ViewModel = viewModel
}
