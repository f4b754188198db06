/*
 * Creates ViewModels for ViewModelProvider by looking up an injected Provider in a map keyed by
 * ViewModel class and returning what Provider.get supplies.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looked up by exact class; an unregistered class throws IllegalArgumentException.
        val viewModelProvider: Provider<ViewModel>? = viewModelProviders[modelClass]
        // The cast to T is unchecked, so a provider registered under the wrong key fails with
        // ClassCastException where the result is used.
        return (viewModelProvider ?: throw IllegalArgumentException("Unknown ViewModel class: $modelClass")).get() as T
    }
}
