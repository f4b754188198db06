package com.soltetix.chating.textmessenger.sms.feature.gallery

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class GalleryActivityModule {

    @Provides
    fun providePartId(activity: GalleryActivity): Long = activity.intent.getLongExtra("partId", 0L)

    @Provides
    fun provideGalleryViewModel(viewModel: GalleryViewModel): ViewModel = viewModel
}
