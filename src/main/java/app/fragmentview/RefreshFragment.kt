package app.fragmentview

import androidx.fragment.app.Fragment

// A screen that a pull on its SpringView refreshes.
abstract class RefreshFragment : Fragment() {
    abstract fun onRefresh()
}
