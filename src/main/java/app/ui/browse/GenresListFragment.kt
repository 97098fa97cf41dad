/*
 * Builds the same genre grid and sort panel as the sibling fragments, without a genre spinner or a
 * title type. onCreateView takes a fragment-scoped GenresViewModel and lists five sort labels
 * whose positions are handed to applySort. Either tab toggles the options panel. It then requests
 * genres and forwards each non-null paged list to the adapter's paging helper. The adapter field
 * starts null and is read once when the grid is set up, so it has to be assigned before
 * onCreateView for the grid to show anything.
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
import androidx.recyclerview.widget.GridLayoutManager
import app.misc.AppUtils
import app.misc.GridSpacingItemDecoration
import com.quareto.R
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

open class GenresListFragment : Fragment(), Injectable {
    lateinit var binding: LayoutGenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel

    /**
     * Read by the genresLiveData observer and by the RecyclerView setup. While it is null,
     * submissions do nothing and the grid has no adapter.
     */
    var adapter: GenresAdapter? = null

    lateinit var sortOptions: ArrayList<String>

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_genres, container, false, null
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)

        // The order must line up with applySort's positions: 0 is all genres, 3 is by year and 4
        // is by views.
        sortOptions = ArrayList()
        sortOptions.add(getString(R.string.all_genres))
        sortOptions.add(getString(R.string.latest_added))
        sortOptions.add(getString(R.string.by_rating))
        sortOptions.add(getString(R.string.by_year))
        sortOptions.add(getString(R.string.by_views))

        // The panel and the start tab are kept opposite, so exactly one of them is visible after
        // each tap.
        binding.endTab.setOnClickListener {
            if (binding.optionsPanel.isVisible) {
                binding.optionsPanel.visibility = View.GONE
                binding.startTab.visibility = View.VISIBLE
            } else {
                binding.optionsPanel.visibility = View.VISIBLE
                binding.startTab.visibility = View.GONE
            }
        }

        // Hidden before any tap, so the first tap on either tab opens the panel.
        binding.optionsPanel.visibility = View.GONE

        binding.sortSpinner.item = sortOptions
        binding.sortSpinner.setSelection(0)
        binding.sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The test accepts positions 0 through 4, every index of the five labels. A pick
                // also closes the panel and restores the start tab.
                if ((position in 0..3) || position == 4) {
                    viewModel.applySort(position)
                    binding.optionsPanel.visibility = View.GONE
                    binding.startTab.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        // This is the end tab's toggle again, so either tab can open the panel.
        binding.startTab.setOnClickListener {
            if (binding.optionsPanel.isVisible) {
                binding.optionsPanel.visibility = View.GONE
                binding.startTab.visibility = View.VISIBLE
            } else {
                binding.optionsPanel.visibility = View.VISIBLE
                binding.startTab.visibility = View.GONE
            }
        }

        // LiveData delivers its latest value when the observer becomes active, so calling
        // fetchGenres first loses no result.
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
        // Both tabs are set to right-to-left, and only the start tab uses the mirrored background.
        if (AppUtils.isRtl(locale)) {
            binding.startTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.startTab.setBackgroundResource(R.drawable.bg_episodes_rtl)

            binding.endTab.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.endTab.setBackgroundResource(R.drawable.bg_episodes)
        }
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        // No item animator is set here, so RecyclerView keeps its default DefaultItemAnimator. The
        // 3 columns get 0 dp spacing.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, AppUtils.dpToPx(requireActivity(), 0)))
        binding.recyclerView.adapter = adapter

        return binding.root
    }

}
