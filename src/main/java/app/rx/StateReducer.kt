package app.rx

class StateReducer(@JvmField val kind: Int) : (Any, Any) -> Any {

    /**
     * The action must be a function of the state, and its result becomes the new state for either
     * kind.
     */
    override fun invoke(state: Any, action: Any): Any {
        // The second argument is a reducer that is applied to the state.
        @Suppress("UNCHECKED_CAST")
        val result = (action as (Any) -> Any).invoke(state)
        return result
    }

    companion object {
        @JvmField
        val STATE_REDUCER = StateReducer(0)
        @JvmField
        val ACTION_REDUCER = StateReducer(1)
    }
}
