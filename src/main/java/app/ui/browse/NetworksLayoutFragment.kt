/*
 * Shows networks in the genres layout. The grid and the sort spinner are both filled from each
 * networks list, and a spinner pick is handled by a NetworkSelectionListener that holds this
 * fragment. The end tab is hidden, so this fragment gives the options panel no toggle.
 */
package app.ui.browse

import databinding.LayoutGenresBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quareto.R
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.NetworksViewModel
import javax.inject.Inject

open class NetworksLayoutFragment : Fragment(), Injectable {
    lateinit var binding: LayoutGenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NetworksViewModel

    /**
     * Set to a new GenresAdapter in onCreateView, and it then receives the network lists.
     */
    var adapter: GenresAdapter? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_genres, container, false, null
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NetworksViewModel::class.java)

        binding.endTab.visibility = View.GONE

        adapter = GenresAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter

        viewModel.fetchNetworks()

        viewModel.networksLiveData.observe(
            viewLifecycleOwner, Observer { genreLayoutFavPagedList ->
                if (genreLayoutFavPagedList != null) {
                    // Both the grid and the spinner are built from this same list.
                    adapter?.pagedListHelper?.submitList(genreLayoutFavPagedList)
                    // The spinner lists the networks; choosing one loads its titles.
                    binding.sortSpinner.adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, genreLayoutFavPagedList)
                    // The ArrayAdapter and the listener are rebuilt on every non-null emission.
                    // The ArrayAdapter labels each network with its toString.
                    binding.sortSpinner.onItemSelectedListener = NetworkSelectionListener(this)
                }
            }
        )

        return binding.root
    }

}
