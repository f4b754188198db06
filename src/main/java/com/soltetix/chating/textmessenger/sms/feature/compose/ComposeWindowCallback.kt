package com.soltetix.chating.textmessenger.sms.feature.compose

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.Window
import android.widget.EditText
import app.util4.CommonUtils

/**
 * Passes every window event on to the callback the window had; a touch outside the text field
 * being written in first puts the keyboard away.
 */
class ComposeWindowCallback(
    private val callback: Window.Callback,
    private val activity: Activity
) : Window.Callback by callback {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val focused = activity.currentFocus
        if (event.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val bounds = Rect().also(focused::getGlobalVisibleRect)
            if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                CommonUtils.hideKeyboard(focused)
            }
        }
        return callback.dispatchTouchEvent(event)
    }
}
