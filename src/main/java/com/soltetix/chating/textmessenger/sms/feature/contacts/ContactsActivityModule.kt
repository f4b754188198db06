package com.soltetix.chating.textmessenger.sms.feature.contacts

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

/** What the contact picker is opened with: whether content is being shared, and the recipients already picked. */
@Module
class ContactsActivityModule {

    @Provides
    fun provideIsSharing(activity: ContactsActivity): Boolean = activity.intent.getBooleanExtra("sharing", false)

    @Provides
    @Suppress("UNCHECKED_CAST")
    fun provideChips(activity: ContactsActivity): HashMap<String, String?> =
            activity.intent.getSerializableExtra("chips") as? HashMap<String, String?> ?: HashMap()

    @Provides
    fun provideContactsViewModel(viewModel: ContactsViewModel): ViewModel = viewModel
}
