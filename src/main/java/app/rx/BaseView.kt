package app.rx

import androidx.lifecycle.LifecycleOwner

/** An MVI screen: it renders each state its view model emits, and its lifecycle scopes the subscriptions. */
interface BaseView<in State> : LifecycleOwner {

    fun render(state: State)
}
