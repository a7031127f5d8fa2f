package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// The factory of the per-owner SavedStateHandlesVM (kind 0).
class SavedStateHandlesFactory(@JvmField val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = SavedStateHandlesHolder() as T
}
