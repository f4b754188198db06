package com.soltetix.chating.textmessenger.sms.feature.themepicker.injection

/** Supplies the thread id whose theme a ThemePickerController edits (0 for the app-wide theme). */
class ThemePickerModule(private val threadId: Long) {

    fun provideThreadId(): Long = threadId
}
