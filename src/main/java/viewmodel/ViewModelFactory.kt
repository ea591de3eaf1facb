package viewmodel

import io.ProviderRef

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(val creators: Map<Class<*>, ProviderRef>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // First, try to find the exact match
        var creator = creators[modelClass]

        // If no exact match, check for subclass
        if (creator == null) {
            // Iteration follows the map's own order, so if several registered classes are
            // assignable, the first one encountered wins.
            for ((key, value) in creators) {
                // Use this creator if the key class is the requested class or a subclass of it
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // If still no match, throw exception
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Any failure inside the provider is wrapped in RuntimeException, and the cast to T is
        // unchecked.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Extras are ignored, so both create overloads resolve creators identically.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
