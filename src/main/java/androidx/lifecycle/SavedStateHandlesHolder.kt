package androidx.lifecycle

// SavedStateHandlesVM: one per view model store owner, holding the owner's SavedStateHandles by key.
class SavedStateHandlesHolder : ViewModel() {
    @JvmField val handles = mutableMapOf<String, SavedStateHandle>()
}
