package top.fumiama.talvitix.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.X_2
import androidx.lifecycle.d0_2
import home.HomeViewModel
import kotlin.jvm.internal.ClassReference
import top.fumiama.talvitix.R

class HomeFragment : Fragment() {
    // The owner is this fragment (X_2 case 4), produced once (case 6); its store comes from case 7.
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, X_2(6, X_2(4, this)))
    @JvmField val viewModelLazy = d0_2(ClassReference(HomeViewModel::class.java), X_2(7, ownerLazy),
        { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)
}
