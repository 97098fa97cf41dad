/*
 * Holds the search screen's views, found by id in the constructor, plus one mutable
 * settingsObservables value that the screen can set after binding. Construction only looks views
 * up and neither inflates nor attaches listeners, so the root passed in must already be the
 * inflated search layout.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.SettingsObservables;
import com.quareto.R;

/**
 * Binding of fragment_search.xml, written by hand. The search field, the suggestions panel and
 * the header that hides on scroll are each read under the several names the callers use
 * (searchInput/searchField, suggestionsLayout/suggestions/suggestionPanel).
 */
public class FragmentSearchBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout collapsibleView;
    public final EditText searchInput;
    public final ImageView clearSearch;
    public final ImageView searchOptions;
    public final ImageView settingsButton;
    public final LinearLayout suggestionsLayout;
    public final RecyclerView suggestionsRecyclerView;
    public final ProgressBar progressBar;
    public final TextView noResults;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyQueryView;
    public final TextView mediaTitle;
    public final RecyclerView mediaRecyclerView;
    public final RecyclerView discoverRecyclerView;
    public final RecyclerView searchRecyclerView;
    public final FrameLayout bannerContainer;

    /** The layout's state variable. */
    public SettingsObservables settingsObservables;

    /**
     * Same as calling the constructor; each call repeats all seventeen lookups, so keep one
     * binding per view.
     */
    public static FragmentSearchBinding bind(View root) {
        return new FragmentSearchBinding(root);
    }

    public FragmentSearchBinding(View root) {
        super(root);
        // Each lookup searches the whole tree under root. An id absent from the layout yields a
        // null field, and an id that names a view of another class fails with a ClassCastException
        // when it is assigned to the typed field.
        toolbar = root.findViewById(R.id.toolbar);
        collapsibleView = root.findViewById(R.id.collapsible_view);
        searchInput = root.findViewById(R.id.search_input);
        clearSearch = root.findViewById(R.id.clear_search);
        searchOptions = root.findViewById(R.id.search_options);
        settingsButton = root.findViewById(R.id.settings_button);
        suggestionsLayout = root.findViewById(R.id.suggestions_layout);
        suggestionsRecyclerView = root.findViewById(R.id.suggestions_recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        noResults = root.findViewById(R.id.no_results);
        scrollView = root.findViewById(R.id.scroll_view);
        emptyQueryView = root.findViewById(R.id.empty_query_view);
        mediaTitle = root.findViewById(R.id.media_title);
        mediaRecyclerView = root.findViewById(R.id.media_recycler_view);
        discoverRecyclerView = root.findViewById(R.id.discover_recycler_view);
        searchRecyclerView = root.findViewById(R.id.search_recycler_view);
        bannerContainer = root.findViewById(R.id.banner_container);
    }

    /**
     * Only stores the reference, and nothing here refreshes the views; null is accepted and stored
     * as is.
     */
    public void setSettingsObservables(SettingsObservables settingsObservables) {
        this.settingsObservables = settingsObservables;
    }
}
