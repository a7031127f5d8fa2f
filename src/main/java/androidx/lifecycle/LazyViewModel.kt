package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

class LazyViewModel(
    viewModelClass: ClassReference,
    storeProducer: SwitchProducer,
    factoryProducer: () -> Any?,
    extrasProducer: () -> Any?
) : Lazy<Any?> {
    @JvmField var cached: ViewModel? = null
    @JvmField val viewModelClass: KClass<*> = viewModelClass
    @JvmField val storeProducer: () -> Any? = storeProducer
    @JvmField val factoryProducer: () -> Any? = factoryProducer
    @JvmField val extrasProducer: () -> Any? = extrasProducer

    // Creates the view model on first access and caches it in [cached]
    override val value: Any?
        get() {
            var cached = this.cached

            if (cached == null) {
                // The three producers are called only on the first access. Once cached is set,
                // later reads return it without calling them again.
                val factory = factoryProducer() as ViewModelProvider.Factory
                val store = storeProducer() as ViewModelStore
                val provider = ViewModelProvider(store, factory, extrasProducer() as CreationExtras)

                @Suppress("UNCHECKED_CAST")
                cached = provider.get(viewModelClass.java as Class<ViewModel>)
                this.cached = cached
            }

            return cached
        }

    /**
     * This is true only after value has been read once.
     */
    override fun isInitialized(): Boolean = cached != null
}
