package app.navigation

import di.ViewModelProviderMap
import inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val viewModelProviders: ViewModelProviderMap) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Looked up by exact class; an unregistered class returns null instead of throwing.
        val viewModelProvider: Provider<ViewModel>? = viewModelProviders[modelClass]
        return viewModelProvider?.get() as T
    }
}
