package app.rx

import android.view.View
import androidx.recyclerview.widget.Y_2
import androidx.recyclerview.widget.r_2
import extensions.setVisible
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class SelectableAdapter : Y_2() {

    /**
     * Visibility is set at once from the current data, and the data setter keeps it in step
     * afterwards.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            value?.apply {
                setVisibility(if(data.isEmpty()) View.VISIBLE else View.GONE)
            }
        }

    var data: List<Any> = mutableListOf()
        set(value) {
            // The same instance is ignored, so a list changed in place must be replaced by a new
            // list to be shown.
            if(field === value) {
                return
            }

            // The diff is computed from the old list before the field is replaced, then dispatched
            // to this adapter.
            val diff = r_2.c(AdapterDiffCallback(this, field, value))
            field = value
            diff.d(this)
            onDatasetChanged()
            emptyView?.apply {
                setVisible(value.isEmpty())
            }
        }

    val selectionChanges: Subject<List<Long>> = BehaviorSubject.create()

    var selection: MutableList<Long> = mutableListOf()

    fun isSelected(it: Long): Boolean {
        return it in selection
    }

    /**
     * Returns false only when nothing is selected and enableIfNone is false. In that case nothing
     * changes and nothing is emitted.
     */
    fun toggleSelection(elementId: Long, enableIfNone: Boolean = true): Boolean {

        /* Skip toggle if nothing is selected and it is not wanted */
        if(!enableIfNone && selection.isEmpty()) {
            return false
        }

        val isSelected = isSelected(elementId)

        if(isSelected) {
            selection.remove(elementId)
        }
        else if(!isSelected) {
            selection.add(elementId)
        }

        selectionChanges.onNext(selection)
        return true
    }

    fun clearSelection() {
        selection.clear()
        selectionChanges.onNext(selection)
        // Every row is rebound because any of them may have been shown as selected.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): Any {
        return data[position]
    }

    open fun onDatasetChanged() {
    }

    open fun areItemsTheSame(old: Any?, new: Any?): Boolean {
        return old == new
    }

    open fun areContentsTheSame(old: Any?, new: Any?): Boolean {
        return old == new
    }


}
