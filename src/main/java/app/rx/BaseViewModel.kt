/*
 * Holds the screen state in a BehaviorSubject seeded with the initial state. Each reducer passed
 * to newState goes through a serialized subject and is folded over the last state by scan. A
 * result equal to the previous state is dropped before it reaches state. bindView subscribes a
 * view on the main thread for as long as the view's lifecycle scope lasts, so the view first gets
 * the latest state and then each change.
 */
package app.rx

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * MVI view model: newState reducers are folded into the state, which is rendered on the main
 * thread for as long as the bound view lives.
 */
abstract class BaseViewModel<in View : BaseView<State>, State : Any>(initialState: State) : ViewModel() {

    protected val disposables = CompositeDisposable()
    protected val state: Subject<State> = BehaviorSubject.createDefault(initialState)

    /**
     * toSerialized lets newState be called from several threads without overlapping onNext calls
     * reaching scan.
     */
    private val stateReducer: Subject<State.() -> State> = PublishSubject.create<State.() -> State>().toSerialized()

    init {
        @Suppress("UNCHECKED_CAST")
        disposables.add(stateReducer
                .scan(initialState, BiFunction { state: State, reducer: State.() -> State ->
                    StateReducer.STATE_REDUCER.invoke(state, reducer) as State })
                .distinctUntilChanged()
                .subscribe(state::onNext))
    }

    @CallSuper
    open fun bindView(view: View) {
        state.observeOn(AndroidSchedulers.mainThread())
                .autoDispose(view.scope())
                .subscribe { RenderBinder(view, 3).invoke(it) }
    }

    fun newState(reducer: State.() -> State) = stateReducer.onNext(reducer)

    override fun onCleared() = disposables.dispose()
}
