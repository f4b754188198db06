/*
 * Supplies the bindings for the bookmark screen's graph. Only two values are read from the
 * launching intent; the others are fixed empty values. The module then exposes
 * ComposeBookmarkViewModel as ViewModel.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import androidx.lifecycle.ViewModel
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkViewModel
import com.soltetix.chating.textmessenger.sms.model.Attachments
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The bookmarked thread the screen is opened on ("threadId", "query"); it is never opened on addresses or shared content. */
@Module
class ComposeBookmarkActivityModule {

    /**
     * A missing "query" extra becomes an empty string, and a missing "threadId" becomes 0.
     */
    @Provides
    @Named("query")
    fun provideQuery(activity: ComposeBookmarkActivity): String = activity.intent.getStringExtra("query") ?: ""

    @Provides
    fun provideThreadId(activity: ComposeBookmarkActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    fun provideAddresses(activity: ComposeBookmarkActivity): List<String> = listOf()

    @Provides
    @Named("text")
    fun provideSharedText(activity: ComposeBookmarkActivity): String = ""

    @Provides
    fun provideSharedAttachments(activity: ComposeBookmarkActivity): Attachments = Attachments(listOf())

    /**
     * Exposes the view model under the generic ViewModel type.
     */
    @Provides
    fun provideComposeViewModel(viewModel: ComposeBookmarkViewModel): ViewModel = viewModel
}
