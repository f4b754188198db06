/*
 * Holds a list of items and a list of selected ids for a RecyclerView. Assigning `data` diffs the
 * old list against the new one using the overridable areItemsTheSame and areContentsTheSame. It
 * then dispatches the updates, calls onDatasetChanged and shows or hides emptyView. Every
 * selection change is pushed to a BehaviorSubject, so new subscribers receive the latest
 * selection.
 */
package app.rx

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util4.CommonUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class SelectableAdapter<T> : RecyclerView.Adapter<ConversationViewHolder>() {

    /**
     * Applies visibility at once from the current data, so a view set after data already loaded is
     * correct.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            value?.apply {
                setVisibility(if(data.isEmpty()) View.VISIBLE else View.GONE)
            }
        }

    var data: List<T> = mutableListOf()
        set(value) {
            // Only identity is checked, so an edited list assigned again as the same instance
            // produces no diff or updates.
            if(field === value) {
                return
            }

            // The diff is computed against the old field before it is replaced, and the field is
            // updated before dispatch so rebinding reads the new items.
            val diff = DiffUtil.calculateDiff(AdapterDiffCallback(this, field, value))
            field = value
            diff.dispatchUpdatesTo(this)
            onDatasetChanged()
            emptyView?.apply {
                CommonUtils.setVisible(this, value.isEmpty())
            }
        }

    /**
     * The same mutable selection list is emitted each time.
     */
    val selectionChanges: Subject<List<Long>> = BehaviorSubject.create()

    var selection: MutableList<Long> = mutableListOf()

    fun isSelected(it: Long): Boolean {
        return it in selection
    }

    /**
     * With enableIfNone false and an empty selection, nothing changes and false is returned.
     * Otherwise the id is added or removed, the list is emitted and true is returned. Unlike
     * clearSelection, no adapter notification is made.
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
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): T? {
        return data.getOrNull(position)
    }

    open fun onDatasetChanged() {
    }

    open fun areItemsTheSame(old: T, new: T): Boolean {
        return old == new
    }

    open fun areContentsTheSame(old: T, new: T): Boolean {
        return old == new
    }

}

/** Compares the old and new data of a SelectableAdapter by its own item and content rules. */
class AdapterDiffCallback<T>(
    private val adapter: SelectableAdapter<T>,
    private val old: List<T>,
    private val new: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            adapter.areItemsTheSame(old[oldItemPosition], new[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            adapter.areContentsTheSame(old[oldItemPosition], new[newItemPosition])
}
