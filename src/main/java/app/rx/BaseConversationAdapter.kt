package app.rx

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util4.CommonUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * List adapter over stored results: the rows follow every change of the results, and the empty
 * view shows once they have loaded empty. Items are selected by id.
 */
abstract class BaseConversationAdapter<T> : RecyclerView.Adapter<ConversationViewHolder>() {

    var data: RealmResults<T>? = null
        private set

    var emptyView: View? = null
        set(value) {
            field = value
            data?.let(::showEmptyView)
        }

    val selectionChanges: Subject<List<Long>> = BehaviorSubject.create()

    var selection: List<Long> = listOf()

    private val dataListener = RealmChangeListener<RealmResults<T>> { results ->
        showEmptyView(results)
        notifyDataSetChanged()
    }

    fun updateData(data: RealmResults<T>?) {
        if (this.data === data) return
        this.data?.removeChangeListener(dataListener)
        this.data = data
        data?.addChangeListener(dataListener)
        data?.let(::showEmptyView)
        notifyDataSetChanged()
    }

    /** The empty view shows only once the results have loaded and are empty, so it stays hidden while loading. */
    private fun showEmptyView(results: RealmResults<T>) {
        emptyView?.let { CommonUtils.setVisible(it, results.isLoaded && results.isEmpty()) }
    }

    fun getItem(position: Int): T? = data?.getOrNull(position)

    override fun getItemCount(): Int = data?.size ?: 0

    fun isSelected(id: Long): Boolean = id in selection

    /** Returns false, changing nothing, when nothing is selected and force is false. */
    fun toggleSelection(id: Long, force: Boolean = true): Boolean {
        if (!force && selection.isEmpty()) return false
        selection = if (id in selection) selection - id else selection + id
        selectionChanges.onNext(selection)
        return true
    }

    fun clearSelection() {
        selection = listOf()
        selectionChanges.onNext(selection)
        notifyDataSetChanged()
    }
}
