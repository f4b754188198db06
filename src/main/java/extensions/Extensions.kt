package extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.util4.CommonUtils

/** CommonUtils.setVisible in the call form the screens use. */
fun View.setVisible(visible: Boolean) = CommonUtils.setVisible(this, visible)

/** CommonUtils.setImageTint in the call form the screens use. */
fun ImageView.setImageTint(color: Int) = CommonUtils.setImageTint(this, color)

/** Puts the language chosen in the language screen on this context's resources. */
fun Context.applyLocale() {
    val language = AppUtils.getSelectedLanguage(this)
    if (language.isNotEmpty()) AppUtils.setLocale(this, language)
}

/**
 * Keeps the newest rows in view: rows inserted at the list's start (at its end, for a list stacked
 * from the end) are scrolled to when the list was showing that edge.
 */
fun RecyclerView.Adapter<*>.autoScrollToStart(recyclerView: RecyclerView) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (layoutManager.stackFromEnd) {
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (positionStart + itemCount == getItemCount() && lastVisible >= positionStart - 1) {
                    recyclerView.scrollToPosition(getItemCount() - 1)
                }
            } else if (positionStart == 0 && layoutManager.findFirstVisibleItemPosition() <= 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    })
}
