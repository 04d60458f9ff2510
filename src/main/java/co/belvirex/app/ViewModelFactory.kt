/*
 * Looks up the requested view-model class in the injected map and asks its Provider for an
 * instance, so each create call returns whatever that Provider yields.
 */
package co.belvirex.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the view models of a Dagger graph from the graph's view-model providers.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Keys must match exactly, so an unbound class throws here.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
