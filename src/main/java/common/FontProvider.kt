package common

import android.content.Context

/** The app's font source, built over the application context; the screens that hold it read nothing from it yet. */
class FontProvider(private val context: Context)
