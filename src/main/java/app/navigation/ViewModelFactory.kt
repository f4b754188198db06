package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looked up by exact class; an unregistered class returns null instead of throwing.
        val viewModelProvider: Provider<ViewModel>? = viewModelProviders[modelClass]
        return viewModelProvider?.get() as T
    }
}
