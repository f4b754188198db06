package com.soltetix.chating.textmessenger.sms.feature.settings

import util.Preferences

/** The settings as stored in Preferences (times in minutes after midnight), and whether a sync runs. */
data class SettingsState(
    val nightMode: Int = Preferences.NIGHT_MODE_SYSTEM,
    val nightStart: Int = 0,
    val nightEnd: Int = 0,
    val black: Boolean = false,
    val systemFont: Boolean = false,
    val textSize: Int = 1,
    val delivery: Boolean = false,
    val signature: String = "",
    val stripUnicode: Boolean = false,
    val mobileOnly: Boolean = false,
    val autoDelete: Int = 0,
    val longAsMms: Boolean = false,
    val mmsSize: Int = 300,
    val sendDelay: Int = 0,
    val swipeRight: Int = Preferences.SWIPE_ACTION_ARCHIVE,
    val swipeLeft: Int = Preferences.SWIPE_ACTION_ARCHIVE,
    val syncing: Boolean = false
)
