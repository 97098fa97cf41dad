/*
 * Wraps an inflated row_player_livetv view, whose root is the row's LinearLayout, and finds the
 * channel image, title and overview text by id. bind wraps a view that is already inflated, and
 * inflate builds the binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of row_player_livetv.xml: one live channel in the player's live TV list.
 */
public class RowPlayerLivetvBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView overviewText;

    protected RowPlayerLivetvBinding(View root) {
        super(root);
        // The cast throws ClassCastException when the layout's root is not a LinearLayout.
        this.rootLayout = (LinearLayout) root;
        this.imageView = root.findViewById(R.id.image_view);
        this.titleText = root.findViewById(R.id.title_text);
        this.overviewText = root.findViewById(R.id.overview_text);
    }

    public static RowPlayerLivetvBinding bind(View view) {
        return new RowPlayerLivetvBinding(view);
    }

    public static RowPlayerLivetvBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent, Object bindingComponent) {
        // The result is cast to this class, so it throws when inflateInternal returns another
        // binding type.
        return (RowPlayerLivetvBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.row_player_livetv, parent, attachToParent, bindingComponent);
    }
}
