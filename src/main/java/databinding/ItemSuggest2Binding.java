/*
 * Finds a search result row's eleven views once by id and keeps them as final fields, so a row can
 * be filled without repeated lookups. There is no inflate method: callers inflate item_suggest2
 * themselves and pass its root to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/item_suggest2.xml (a search result row), written by hand. */
public class ItemSuggest2Binding extends ViewDataBinding {

    /** Read by the adapter before inflating (the generated class's static initialiser). */
    public static final int DEFAULT_FLAG = 0;

    public final LinearLayout rootLayout;
    public final ImageView backdrop;
    public final ImageView poster;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;
    public final TextView typeText;
    public final TextView overview;
    public final LinearLayout ratingContainer;
    public final RatingBar ratingBar;
    public final TextView ratingText;

    /**
     * findViewById checks root itself before its children, so rootLayout is root only if root
     * carries R.id.root_layout; otherwise it is a descendant, or null when no view has that id.
     */
    protected ItemSuggest2Binding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.root_layout);
        backdrop = root.findViewById(R.id.backdrop);
        poster = root.findViewById(R.id.poster);
        label = root.findViewById(R.id.label);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        typeText = root.findViewById(R.id.type_text);
        overview = root.findViewById(R.id.overview);
        ratingContainer = root.findViewById(R.id.rating_container);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
    }

    public static ItemSuggest2Binding bind(View root) {
        return new ItemSuggest2Binding(root);
    }
}
