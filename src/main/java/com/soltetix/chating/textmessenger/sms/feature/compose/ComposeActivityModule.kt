/*
 * Reads the compose activity's launch intent into injectable values: a query, the thread id, the
 * recipients, the shared text and the shared pictures. Each has an empty default when its extra is
 * absent. It also binds ComposeViewModel as the ViewModel.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Attachments
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** What the compose screen is opened with, read from its intent. */
@Module
class ComposeActivityModule {

    @Provides
    @Named("query")
    fun provideQuery(activity: ComposeActivity): String = activity.intent.getStringExtra("query") ?: ""

    /**
     * A missing extra gives 0, which ComposeState treats as no thread yet.
     */
    @Provides
    fun provideThreadId(activity: ComposeActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    /** The numbers of an sms:/smsto: link ("sms:123,456"), or of the "address" extra. */
    @Provides
    fun provideAddresses(activity: ComposeActivity): List<String> {
        val intent = activity.intent
        // Only the sms and mms schemes are read, and the part after '?' is dropped, so
        // "smsto:555;556?body=hi" yields 555 and 556. A link with any other scheme falls back to
        // the "address" extra.
        val addresses = intent.data?.takeIf { uri -> uri.scheme in listOf("sms", "smsto", "mms", "mmsto") }
                ?.schemeSpecificPart?.substringBefore('?')
                ?: intent.getStringExtra("address")
        // Blank pieces are dropped, so "555, ,556" gives two numbers; with no source at all the
        // list is empty.
        return addresses?.split(',', ';')?.map(String::trim)?.filter(String::isNotEmpty).orEmpty()
    }

    /**
     * EXTRA_TEXT wins over sms_body; with neither, the result is an empty string.
     */
    @Provides
    @Named("text")
    fun provideSharedText(activity: ComposeActivity): String =
            activity.intent.getStringExtra(Intent.EXTRA_TEXT) ?: activity.intent.getStringExtra("sms_body") ?: ""

    /** The pictures shared to the screen (one, or a list). */
    @Provides
    fun provideSharedAttachments(activity: ComposeActivity): Attachments {
        val intent = activity.intent
        // A list extra wins over a single one; with neither, the attachments are empty.
        val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                ?: listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        return Attachments(uris.map { uri -> Attachment.Image(uri) })
    }

    @Provides
    fun provideComposeViewModel(viewModel: ComposeViewModel): ViewModel = viewModel
}
