package common

import util.Preferences

/** Message text styling inputs (preferences, theme colours, fonts) handed to the messages list. */
class SortMessages(
    private val prefs: Preferences,
    private val colors: Colors,
    private val fontProvider: FontProvider
)
