/*
 * Shows networks in a three-column grid. Before the adapter is attached, it receives a context, a
 * new ContentRepository and the view model's MediaRepository. onCreateView then requests networks,
 * and on each non-null result it replaces the adapter's whole networks list and redraws it.
 */
package app.ui.browse

import databinding.LayoutNetworksBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.listeners2.ContentRepository
import com.quareto.R
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.NetworksViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.repository.MediaRepository
import javax.inject.Inject

open class NetworksFragment : Fragment(), Injectable {
    lateinit var binding: LayoutNetworksBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NetworksViewModel

    lateinit var adapter: NetworkListAdapter

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_networks, container, false, null
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NetworksViewModel::class.java)

        adapter = NetworkListAdapter()
        // The network cards' grid; a card opens its network's titles (its adapter's context,
        // repository and titles list).
        networkList = ContentRepository()
        // The lateinit fields declared below the method are set here, before the adapter receives
        // them.
        networkHelper = viewModel.repository
        adapter.context = requireActivity()
        adapter.callbacks = networkList
        adapter.handler = networkHelper
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter

        viewModel.fetchNetworks()

        viewModel.networksLiveData.observe(
            viewLifecycleOwner, Observer { networkPagedList ->
                if (networkPagedList != null) {
                    adapter.networks = networkPagedList
                    // The list is swapped rather than diffed, so every card is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        )

        return binding.root
    }

    /** The grid of a network's titles and the repository its cards load them from. */
    lateinit var networkList: ContentRepository

    /**
     * Taken from viewModel.repository in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkHelper: MediaRepository
}
