/*
 * Builds the genre grid for one title type, with a genre spinner and a collapsible sort panel.
 * onCreateView copies the type from the fragment arguments into a fragment-scoped GenresViewModel
 * and asks it to load genre names. Each genresList emission fills the genre spinner and attaches a
 * GenreSelectionListener that holds this fragment. Sort choices reach viewModel.applySort as
 * spinner indexes, and paged genre lists from genresLiveData are submitted to resultsAdapter's
 * paging helper. Either tab toggles the options panel, which starts hidden.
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
import com.quareto.R
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

open class GenresFragment : Fragment(), Injectable {
    lateinit var binding: LayoutGenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel

    /** The grid's adapter, which the sort spinner's observers (TabSelectionListener) fill. */
    @JvmField
    val resultsAdapter = GenresAdapter()

    /**
     * Starts as resultsAdapter, so the grid and the genresLiveData observer share that instance
     * unless this field is reassigned before onCreateView.
     */
    var adapter: GenresAdapter? = resultsAdapter

    lateinit var sortOptions: ArrayList<String>

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_genres, container, false, null
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)
        // The kind of title this page browses (BrowseFragment's argument: the series page), and its
        // genre spinner, whose pick loads the genre's series (GenreSelectionListener).
        viewModel.type = arguments?.getString(BrowseFragment.TYPE)
        // The type is null when the fragment has no arguments or no TYPE entry, and it is set
        // before loadGenres is called.
        viewModel.loadGenres()
        // Runs again for each new genre list: the spinner items are replaced and a fresh
        // GenreSelectionListener is attached every time.
        viewModel.genresList.observe(viewLifecycleOwner) {
            binding.genresSpinner.item = it.genres
            binding.genresSpinner.setOnItemSelectedListener(GenreSelectionListener(this))
        }

        // Positions are what applySort receives, so index 0 is all genres, 1 is latest added and 4
        // is by views.
        sortOptions = ArrayList()
        sortOptions.add(getString(R.string.all_genres))
        sortOptions.add(getString(R.string.latest_added))
        sortOptions.add(getString(R.string.by_rating))
        sortOptions.add(getString(R.string.by_year))
        sortOptions.add(getString(R.string.by_views))

        binding.endTab.setOnClickListener {
            if (binding.optionsPanel.isVisible) {
                binding.optionsPanel.visibility = View.GONE
                binding.startTab.visibility = View.VISIBLE
            } else {
                binding.optionsPanel.visibility = View.VISIBLE
                binding.startTab.visibility = View.GONE
            }
        }

        // Starting hidden means the first tab tap opens the panel.
        binding.optionsPanel.visibility = View.GONE

        binding.sortSpinner.item = sortOptions
        binding.sortSpinner.setSelection(0)
        binding.sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions 0 through 4 pass this test, which covers every entry of the five-label
                // list.
                if ((position in 0..3) || position == 4) {
                    viewModel.applySort(position)
                    binding.optionsPanel.visibility = View.GONE
                    binding.startTab.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        // This is the same toggle as the end tab. Within this method the start tab is hidden
        // whenever the panel is shown, so tapping it here opens the panel.
        binding.startTab.setOnClickListener {
            if (binding.optionsPanel.isVisible) {
                binding.optionsPanel.visibility = View.GONE
                binding.startTab.visibility = View.VISIBLE
            } else {
                binding.optionsPanel.visibility = View.VISIBLE
                binding.startTab.visibility = View.GONE
            }
        }

        // LiveData hands its latest value to an observer once the view lifecycle is active, so a
        // result set by fetchGenres before observe is still delivered.
        viewModel.fetchGenres()

        viewModel.genresLiveData.observe(
            viewLifecycleOwner, Observer { genresPagedList ->
                if (genresPagedList != null) {
                    adapter?.pagedListHelper?.submitList(genresPagedList)
                }
            }
        )

        // Mirror the tab buttons for right-to-left locales
        val locale: Locale = Locale.getDefault()
        // Both tabs take right-to-left direction, and only the start tab swaps to the mirrored
        // background.
        if (AppUtils.isRtl(locale)) {
            binding.startTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.startTab.setBackgroundResource(R.drawable.bg_episodes_rtl)

            binding.endTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.endTab.setBackgroundResource(R.drawable.bg_episodes)
        }

        binding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        // The column count 3 is the same as the grid's span count, and the spacing is 0 dp
        // converted to pixels.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, AppUtils.dpToPx(requireActivity(), 0)))
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter

        return binding.root
    }

}
