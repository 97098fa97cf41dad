/*
 * Search-and-discover screen. onCreateView binds the layout and builds the search and genre view
 * models and adapters. It uses the discover-mode setting to choose between a four-column genre
 * grid and a linear media list, then wires suggestions, the search input and the click listeners.
 * Typed text reaches the pipeline built in subscribeToSearchInput through SearchTextWatcher, and
 * the subscription stays in disposables until onDestroyView clears it. setupMediaList runs at
 * creation and again on each resume with a connection, so it is written to be repeatable. The
 * nullable fields must be set before onCreateView, which force-unwraps them.
 */
package com.quareto.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.FragmentSearchBinding
import app.callbacks.CallbackDispatcher
import app.callbacks.DiscoverSearchCallback
import com.criteo.publisher.l0_2
import com.google.firebase.messaging.b0_2
import com.ironsource.hw_2
import com.quareto.R
import com.quareto.data.local.entity.Media
import com.quareto.di.Injectable
import com.quareto.ui.viewmodels.GenresViewModel
import com.quareto.ui.viewmodels.SearchViewModel
import app.listeners2.ContentRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.listeners.ObserverHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import api.ApiService
import app.repository.MediaRepository
import app.misc.AppUtils
import app.misc.GridSpacingItemDecoration
import app.misc.HeightAnimation
import app.misc.SettingsObservables
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

class DiscoverFragment : Fragment(),
    Injectable {
    /** Fragment binding view.  */
    @kotlin.jvm.JvmField
    var binding: FragmentSearchBinding? = null

    /** Adapter of the search suggestions list.  */
    @kotlin.jvm.JvmField
    var suggestionAdapter: AdapterSuggestionSearch? = null

    /**
     * Bound into the layout as its SettingsObservables and holds hasSuggestions, so it must be
     * non-null before onCreateView.
     */
    @kotlin.jvm.JvmField
    var emptyStateHolder: SettingsObservables? = null

    /**
     * Through getSettings(), it supplies the discover mode, the search-history flag and the banner
     * choice.
     */
    @kotlin.jvm.JvmField
    var settings: ApiService? = null

    @kotlin.jvm.JvmField
    var imageRequests: MediaRepository? = null

    /** Factory for the fragment's view models.  */
    @kotlin.jvm.JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    @kotlin.jvm.JvmField
    var imageLoader: ContentRepository? = null

    @kotlin.jvm.JvmField
    var searchViewModel: SearchViewModel? = null

    /** Genre specific viewmodel.  */
    @kotlin.jvm.JvmField
    var genresViewModel: GenresViewModel? = null

    @kotlin.jvm.JvmField
    var searchAdapter: SearchAdapter? = null

    /** Discover adapter.  */
    @kotlin.jvm.JvmField
    var styleAdapter: DiscoverStyleAdapter? = null

    /**
     * Not assigned here; SearchTextWatcher clears it only when it is non-null.
     */
    @kotlin.jvm.JvmField
    var mediaList: MutableList<Media>? = null
    /**
     * A val, so the same container survives view recreation; clear() in onDestroyView cancels the
     * search subscription but leaves the container usable for the next view.
     */
    @kotlin.jvm.JvmField
    val disposables = CompositeDisposable()

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 26)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The theme is set on the host activity, not only on this fragment.
        val context: Context = requireActivity()
        context.setTheme(R.style.AppTheme_Translucent_Dark)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentSearchBinding>(
                inflater, R.layout.fragment_search, container,
                false, null) as FragmentSearchBinding
        binding!!.setSettingsObservables(emptyStateHolder)
        searchViewModel = ViewModelProvider(
                this, viewModelFactory!!
        ).get(
                SearchViewModel::class.java
        )
        genresViewModel = ViewModelProvider(
                this,
                viewModelFactory!!
        ).get(GenresViewModel::class.java)
        searchAdapter = SearchAdapter()

        styleAdapter = DiscoverStyleAdapter(imageRequests, imageLoader)

        // Mode 1 loads genres and shows the genre grid in place of the media list and its title;
        // any other value shows the list instead.
        if (settings!!.getSettings().getDiscoverMode() == 1) {
            genresViewModel!!.loadGenres()
            genresViewModel!!.genresList.observe(
                viewLifecycleOwner, LiveDataObserver(this, 0)
            )
            binding!!.mediaRecyclerView.visibility = View.GONE
            binding!!.mediaTitle.visibility = View.GONE
            binding!!.discoverRecyclerView.visibility = View.VISIBLE
        } else {
            binding!!.discoverRecyclerView.visibility = View.GONE
            binding!!.mediaRecyclerView.visibility = View.VISIBLE
            binding!!.mediaTitle.visibility = View.VISIBLE
        }
        AppUtils.setupToolbar(
            (requireActivity() as AppCompatActivity),
            binding!!.toolbar, null
        )
        binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener(app.misc.ToolbarScrollListener(binding!!.scrollView, binding!!.toolbar))
        AppUtils.setupStatusBar(activity)
        binding!!.searchRecyclerView.setAdapter(searchAdapter)
        binding!!.searchRecyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding!!.searchRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, AppUtils.dpToPx(requireActivity(), 0)))
        binding!!.searchRecyclerView.setHasFixedSize(true)
        binding!!.searchRecyclerView.setItemViewCacheSize(4 * 2)

        // Prepare the suggestion list options
        binding!!.suggestionsRecyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding!!.suggestionsRecyclerView.setHasFixedSize(true)

        // The suggestions setup code
        suggestionAdapter = AdapterSuggestionSearch(requireActivity())
        binding!!.suggestionsRecyclerView.setAdapter(suggestionAdapter)
        // Set from whatever the adapter holds right after construction; showSuggestions reloads
        // the list later.
        emptyStateHolder!!.hasSuggestions.set(suggestionAdapter!!.suggestions.size > 0)
        suggestionAdapter!!.listener = DiscoverSearchCallback(this)

        setupMediaList()
        subscribeToSearchInput()
        binding!!.scrollView.setOnScrollChangeListener(CallbackDispatcher(this, 4))

        setHasOptionsMenu(true)
        // Suggestions appear only when the search-history setting is 1; otherwise the panel is
        // hidden outright.
        if (settings!!.getSettings().getSearchHistory() == 1) {
            showSuggestions()
        } else {
            binding!!.suggestionsLayout.visibility = View.GONE
        }

        // Hide view before performing user actions
        binding!!.progressBar.setVisibility(View.GONE)
        binding!!.searchRecyclerView.visibility = View.GONE
        binding!!.noResults.visibility = View.GONE
        binding!!.clearSearch.visibility = View.GONE

        // Set a LayoutManager to the 'Discover' adapter
        binding!!.discoverRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding!!.discoverRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, AppUtils.dpToPx(requireActivity(), 0)))
        binding!!.discoverRecyclerView.itemAnimator = DefaultItemAnimator()
        binding!!.discoverRecyclerView.adapter = styleAdapter
        searchViewModel!!.loadSearchList()
        binding!!.clearSearch.setOnClickListener(ViewClickListener(this, 0))
        binding!!.searchInput.setOnClickListener(SearchActionClickListener(this, 0))
        binding!!.searchOptions.setOnClickListener(SearchOptionClickListener(this, 0))

        // The banner shows for every mode except 0; for example, mode 2 shows the media list (the
        // else branch above) together with the banner.
        if (settings!!.getSettings().getDiscoverMode() == 0) {
            binding!!.bannerContainer.visibility = View.GONE
        } else {
            binding!!.bannerContainer.visibility = View.VISIBLE
        }
        return binding!!.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item each time the menu is prepared, so no options show while this
        // fragment is active.
        menu.clear()
    }

    @SuppressLint("SetTextI18n")
    fun subscribeToSearchInput() {
        binding!!.noResults.visibility = View.GONE
        val searchField: TextView = binding!!.searchInput
        val querySubject = gr.a_2<String>()
        searchField.addTextChangedListener(
                SearchTextWatcher(this, querySubject))

        // Debounce the typed queries, map them, drop repeats, then switch to the search request
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // unit and scheduler were null-checked above because they are handed on here.
        val debounced = wq.c_2(querySubject, unit, scheduler)
        val mapped = wq.f_2(debounced, hw_2())
        val distinct = wq.d_2(mapped)
        val submitFunction = SearchSubmitFunction(this)
        val bufferSize = nq.d_2.b
        sq.b_2.a(bufferSize, "bufferSize")
        // The switched stream is built one of two ways depending on distinct's runtime type; a
        // dr.e_2 is read at once through get() instead of being used as a stream.
        val switched = if ((distinct as Any) is dr.e_2<*>) {
            val value = ((distinct as Any) as dr.e_2<*>).get()
            if (value == null) wq.e_2.b else wq.j_2(value, submitFunction)
        } else {
            wq.n_2(distinct, submitFunction, bufferSize)
        }
        val observedOnMain = switched.observeOn(AndroidSchedulers.mainThread())
        val resultObserver = tq.f_2(b0_2(this), l0_2(this, 3))
        observedOnMain.subscribe(resultObserver)
        // Registered so that onDestroyView's clear() cancels it along with the view; a later
        // onCreateView adds a fresh one.
        disposables.add(resultObserver)
    }

    override fun onDestroyView() {
        // Cleared before super, so no search results arrive after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Without a connection, the existing adapter and observer are left as they are.
        if (AppUtils.isConnected(requireActivity())) {
            setupMediaList()
        }
    }

    /** Set up the media list and observe the search view model's results.  */
    fun setupMediaList() {
        binding!!.mediaRecyclerView.adapter = searchAdapter
        binding!!.mediaRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Prevents another spacing decoration from being added on each repeat call from onResume.
        if (binding!!.mediaRecyclerView.itemDecorationCount == 0) {
            binding!!.mediaRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, AppUtils.dpToPx(requireActivity(), 0)))
        }
        binding!!.mediaRecyclerView.setHasFixedSize(true)
        binding!!.mediaRecyclerView.setItemViewCacheSize(4 * 2)
        // Removing earlier observers first keeps exactly one ObserverHandler attached, however
        // often this runs.
        searchViewModel!!.searchList.removeObservers(viewLifecycleOwner)
        searchViewModel!!.searchList.observe(
                viewLifecycleOwner,
                ObserverHandler(this, 1)
        )
    }

    /** Show the saved queries as suggestions.  */
    fun showSuggestions() {
        // The history is reversed in place, so the entry that loadHistory returns last is listed
        // first.
        suggestionAdapter!!.suggestions = suggestionAdapter!!.loadHistory()
        Collections.reverse(suggestionAdapter!!.suggestions)
        suggestionAdapter!!.notifyDataSetChanged()
        // Checked against the reloaded list; with no saved queries the layout stays hidden.
        if (suggestionAdapter!!.suggestions.size == 0) {
            binding!!.suggestionsLayout.visibility = View.GONE
            return
        }

        val suggestionsView = binding!!.suggestionsLayout

        // Calculate the measure height and set the animation
        suggestionsView.measure(
                View.MeasureSpec.makeMeasureSpec(
                        suggestionsView.context.resources.displayMetrics.widthPixels,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Measuring at full screen width with an unspecified height gives the panel's natural
        // height, which becomes the animation target once the height is set to 0.
        val measuredHeight = suggestionsView.measuredHeight
        suggestionsView.layoutParams.height = 0
        suggestionsView.visibility = View.VISIBLE
        val animation: Animation = HeightAnimation(
                suggestionsView, measuredHeight)
        // The duration in milliseconds equals the height in dp: 480 px at density 3.0 gives 160
        // ms.
        animation.duration =
            (measuredHeight / suggestionsView.context.resources.displayMetrics.density)
                .toInt().toLong()
        suggestionsView.startAnimation(animation)
        suggestionsView.startAnimation(animation)
    }

    /** Hide the suggestion list view & close the keyboard.  */
    fun hideKeyboardAndSuggestions() {

        // Close the keyboard
        val view = requireActivity().currentFocus
        // With no focused view there is no window token to hide the keyboard from, so only the
        // panel is handled.
        if (view != null) {
            val imm = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // hide the suggestion list view depending on its current state
        if (binding!!.suggestionsLayout.visibility == View.VISIBLE) {
            binding!!.suggestionsLayout.visibility = View.GONE
        }
    }
}
