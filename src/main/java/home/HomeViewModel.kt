package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    // The last search query typed on the home screen.
    @JvmField val query = Query()

    class Query : MutableLiveData<String>() {
        fun update(text: String) {
            value = text
        }
    }
}
