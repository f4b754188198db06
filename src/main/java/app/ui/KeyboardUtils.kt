package app.ui

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Hides the soft keyboard from the activity's window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
