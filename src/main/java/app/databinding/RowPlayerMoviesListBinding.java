/*
 * Wraps an inflated row_player_movies_list view, whose root is a FrameLayout, and finds the poster
 * image and the badge view over it by id. bind wraps a view that is already inflated, while
 * inflate builds the binding through ViewDataBinding.inflateInternal with the layout and binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of row_player_movies_list.xml: one poster in the player's movie list.
 */
public class RowPlayerMoviesListBinding extends ViewDataBinding {
    /** The binding's layout flags (none); reading it loads the class. */
    public static final int layoutFlags = 0;
    public final FrameLayout rootLayout;
    public final ImageView imageMovie;
    /** The premium badge over the poster. */
    public final View badgeView;

    protected RowPlayerMoviesListBinding(View root) {
        super(root);
        // The cast throws ClassCastException when the layout's root is not a FrameLayout.
        this.rootLayout = (FrameLayout) root;
        this.imageMovie = root.findViewById(R.id.image_movie);
        // Kept as a plain View, so any view type can serve as the badge.
        this.badgeView = root.findViewById(R.id.badge_view);
    }

    public static RowPlayerMoviesListBinding bind(View view) {
        return new RowPlayerMoviesListBinding(view);
    }

    public static RowPlayerMoviesListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent, Object bindingComponent) {
        // The result is cast to this class, so another binding type for this layout would throw.
        return (RowPlayerMoviesListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.row_player_movies_list, parent, attachToParent, bindingComponent);
    }
}
