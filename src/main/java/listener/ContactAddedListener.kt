package listener

import android.content.Context

/** The contact-added listener the graph gives the main and search view models; they call nothing on it. */
class ContactAddedListener(private val context: Context)
