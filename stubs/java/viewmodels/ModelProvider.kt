// Stand-in for AndroidX's ViewModelProvider in the forms the code calls: get(class) and get(class, key).
package viewmodels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    val provider = ViewModelProvider(store, factory, extras)

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(owner.viewModelStore, factory,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)

    // The last argument stands for the defaulted extras.
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaults: Int) : this(store, factory, CreationExtras.Empty)

    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: Class<*>): ViewModel = provider[modelClass as Class<ViewModel>]

    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: Class<*>, key: String): ViewModel = provider[key, modelClass as Class<ViewModel>]
}
