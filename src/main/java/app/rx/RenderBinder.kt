package app.rx

import io.reactivex.subjects.Subject

/** Function reference bound to `receiver`, dispatching by mode. */
class RenderBinder(
    private val receiver: Any,
    @JvmField val mode: Int
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any) {
        // Modes 0 and 2 push the state into a Subject, and mode 1 renders it with a StateRenderer.
        // Any other mode renders with a BaseView.
        when (mode) {
            0 -> (receiver as Subject<Any>).onNext(state)
            1 -> (receiver as StateRenderer).render(state)
            2 -> (receiver as Subject<Any>).onNext(state)
            else -> (receiver as BaseView).render(state)
        }
    }
}
