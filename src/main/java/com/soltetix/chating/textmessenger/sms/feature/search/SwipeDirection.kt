package com.soltetix.chating.textmessenger.sms.feature.search

/**
 * The side a conversation row was swiped to; each side runs the action chosen for it in the
 * settings (Preferences.swipeLeft / swipeRight).
 */
enum class SwipeDirection { LEFT, RIGHT }
