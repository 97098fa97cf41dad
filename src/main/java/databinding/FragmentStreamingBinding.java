/*
 * Resolves the live TV tab's views once, by id, from the inflated fragment_streaming layout and
 * keeps them as final fields, so the fragment reaches its spinner, grid, empty state and loader
 * without repeated lookups. Callers either inflate the layout through this class or bind a root
 * they already have.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quareto.R;

/**
 * Binding of res/layout/fragment_streaming.xml, written by hand: the live TV tab (the genre
 * spinner, the channels' grid, the empty state and the refresh loader).
 */
public class FragmentStreamingBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar loadingView;
    public final View contentView;
    public final View genresLayout;
    public final SmartMaterialSpinner genresSpinner;
    public final RecyclerView recyclerView;
    public final View noResultsLayout;
    public final ImageView noResultsView;
    public final TextView noResultsText;

    /**
     * Each findViewById is a depth-first search under root: an id absent from the layout leaves
     * its field null, and a view of another class under one of these ids throws ClassCastException
     * here, since the generic result is cast to the field's type.
     */
    protected FragmentStreamingBinding(View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        loadingView = root.findViewById(R.id.loading_view);
        contentView = root.findViewById(R.id.content_view);
        genresLayout = root.findViewById(R.id.genres_layout);
        genresSpinner = root.findViewById(R.id.genres_spinner);
        recyclerView = root.findViewById(R.id.recycler_view);
        noResultsLayout = root.findViewById(R.id.no_results_layout);
        noResultsView = root.findViewById(R.id.no_results_view);
        noResultsText = root.findViewById(R.id.no_results_text);
    }

    public static FragmentStreamingBinding bind(View view) {
        return new FragmentStreamingBinding(view);
    }

    /**
     * When attachToParent is true and parent is not null, LayoutInflater.inflate returns parent,
     * not the new layout's root, so bind then searches the whole parent.
     */
    public static FragmentStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_streaming, parent, attachToParent));
    }
}
