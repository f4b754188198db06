package app.rx

import io.reactivex.subjects.Subject

/** Function reference bound to `receiver`, dispatching by mode. */
class RenderBinder(
    private val receiver: Any,
    @JvmField val mode: Int
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any) {
        // Modes 0 and 2 push the state into a Subject; any other mode renders it with a BaseView.
        when (mode) {
            0 -> (receiver as Subject<Any>).onNext(state)
            2 -> (receiver as Subject<Any>).onNext(state)
            else -> (receiver as BaseView<Any>).render(state)
        }
    }
}
