package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

class LazyViewModel(
    h: ClassReference,
    i: SwitchProducer,
    j: () -> Any?,
    k: () -> Any?
) : Lazy<Any?> {
    @JvmField var l: ViewModel? = null
    @JvmField val h: KClass<*> = h
    @JvmField val i: () -> Any? = i
    @JvmField val j: () -> Any? = j
    @JvmField val k: () -> Any? = k

    // Creates the view model on first access and caches it in [l]
    override val value: Any?
        get() {
            var l = this.l

            if (l == null) {
                // The three producers are called only on the first access. Once l is set, later
                // reads return it without calling them again.
                val factory = j() as ViewModelProvider.Factory
                val store = i() as ViewModelStore
                val provider = ViewModelProvider(store, factory, k() as CreationExtras)
                val h = this.h

                @Suppress("UNCHECKED_CAST")
                l = provider.get(h.java as Class<ViewModel>)
                this.l = l
            }

            return l
        }

    /**
     * This is true only after value has been read once.
     */
    override fun isInitialized(): Boolean = l != null
}
