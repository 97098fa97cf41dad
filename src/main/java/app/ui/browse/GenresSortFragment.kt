/*
 * Builds the genre grid with its own GenresAdapter, a genre list passed to a DispatchingObserver,
 * and the collapsible sort panel. onCreateView copies the title type from the fragment arguments
 * into the view model and creates the adapter before any observer or the RecyclerView reads it. It
 * then loads genres and wires the sort spinner so that a pick calls applySort with its index and
 * closes the panel. Paged lists from genresLiveData go to the adapter's paging helper. Only the
 * end tab toggles the panel here.
 */
package app.ui.browse

import databinding.LayoutGenresBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.misc.AppUtils
import app.misc.GridSpacingItemDecoration
import app.ui.observers.DispatchingObserver
import com.quareto.R
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

open class GenresSortFragment : Fragment(), Injectable {
    lateinit var binding: LayoutGenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel

    /**
     * Replaced with a new GenresAdapter on every onCreateView, so a recreated view never reuses
     * the previous adapter.
     */
    var adapter: GenresAdapter? = null

    lateinit var sortOptions: ArrayList<String>

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_genres, container, false, null
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)
        // The kind of title this page browses (BrowseFragment's argument; none: every kind), its
        // grid's adapter, and the genres of its spinner (DispatchingObserver kind 3).
        viewModel.type = arguments?.getString(BrowseFragment.TYPE)
        // Created before the genresLiveData observer and the RecyclerView read it, so both see a
        // non-null adapter.
        adapter = GenresAdapter()
        viewModel.loadGenres()
        // Registered with viewLifecycleOwner, so it stops receiving genre lists once the view is
        // destroyed, and a new view registers a new one.
        viewModel.genresList.observe(viewLifecycleOwner, DispatchingObserver(this, 3))

        // applySort gets the index, so the positions run from 0 for all genres to 4 for by views.
        sortOptions = ArrayList()
        sortOptions.add(getString(R.string.all_genres))
        sortOptions.add(getString(R.string.latest_added))
        sortOptions.add(getString(R.string.by_rating))
        sortOptions.add(getString(R.string.by_year))
        sortOptions.add(getString(R.string.by_views))

        // Only the end tab has a click listener in this fragment. The start tab comes back when
        // the panel closes or a sort is chosen.
        binding.endTab.setOnClickListener {
            if (binding.optionsPanel.isVisible) {
                binding.optionsPanel.visibility = View.GONE
                binding.startTab.visibility = View.VISIBLE
            } else {
                binding.optionsPanel.visibility = View.VISIBLE
                binding.startTab.visibility = View.GONE
            }
        }

        // With the panel hidden at the start, the first end-tab tap opens it.
        binding.optionsPanel.visibility = View.GONE

        binding.sortSpinner.item = sortOptions
        binding.sortSpinner.setSelection(0)
        binding.sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Accepts positions 0 through 4, every index of the five labels.
                if ((position in 0..3) || position == 4) {
                    viewModel.applySort(position)
                    binding.optionsPanel.visibility = View.GONE
                    binding.startTab.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        // LiveData passes its latest value to the observer registered next, so a result set during
        // fetchGenres still reaches the adapter.
        viewModel.fetchGenres()

        viewModel.genresLiveData.observe(viewLifecycleOwner, Observer { genresPagedList ->
            if (genresPagedList != null) {
                adapter?.pagedListHelper?.submitList(genresPagedList)
            }
        })

        // Mirror the tab buttons for right-to-left locales
        val locale: Locale = Locale.getDefault()
        // Both tabs go right-to-left, and only the start tab takes the mirrored background.
        if (AppUtils.isRtl(locale)) {
            binding.startTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.startTab.setBackgroundResource(R.drawable.bg_episodes_rtl)

            binding.endTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.endTab.setBackgroundResource(R.drawable.bg_episodes)
        }

        binding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        // Three columns, matching the GridLayoutManager, with 0 dp spacing.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, AppUtils.dpToPx(requireActivity(), 0)))
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter

        return binding.root
    }

}
