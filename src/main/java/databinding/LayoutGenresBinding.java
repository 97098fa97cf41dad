/*
 * Finds the browse grid's views once by id under a root the caller inflated and keeps them as
 * final fields; noResultsText is not looked up but taken from emptyView, so the two fields always
 * name one view.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/** Binding of res/layout/layout_genres.xml, written by hand: the browse grid with its spinner. */
public class LayoutGenresBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final View contentView;
    public final TextView titleView;
    public final View endTab;
    public final com.chivorn.smartmaterialspinner.SmartMaterialSpinner sortSpinner;
    public final com.chivorn.smartmaterialspinner.SmartMaterialSpinner genresSpinner;
    public final View optionsPanel;
    public final View startTab;
    public final View sortButton;
    public final View closeButton;
    public final View emptyView;
    /** emptyView (a text) under the name the genre results observer writes its message in. */
    public final TextView noResultsText;
    public final RecyclerView recyclerView;
    /** The label of the sort order chosen. */
    public final TextView sortTitle;

    /**
     * Lookups are depth-first under root; an id missing from layout_genres leaves its field null.
     */
    protected LayoutGenresBinding(View root) {
        super(root);
        progressBar = root.findViewById(R.id.progress_bar);
        contentView = root.findViewById(R.id.content_view);
        titleView = root.findViewById(R.id.title_view);
        endTab = root.findViewById(R.id.end_tab);
        sortSpinner = root.findViewById(R.id.sort_spinner);
        genresSpinner = root.findViewById(R.id.genres_spinner);
        optionsPanel = root.findViewById(R.id.options_panel);
        startTab = root.findViewById(R.id.start_tab);
        sortButton = root.findViewById(R.id.sort_button);
        closeButton = root.findViewById(R.id.close_button);
        emptyView = root.findViewById(R.id.empty_view);
        // Must follow the emptyView lookup, as Java forbids reading the final field before it is
        // set. If the view under R.id.empty_view is not a TextView the cast throws
        // ClassCastException and no binding is made, while a null emptyView leaves both fields
        // null.
        noResultsText = (TextView) emptyView;
        recyclerView = root.findViewById(R.id.recycler_view);
        sortTitle = root.findViewById(R.id.sort_title);
    }

    public static LayoutGenresBinding bind(View root) {
        return new LayoutGenresBinding(root);
    }
}
