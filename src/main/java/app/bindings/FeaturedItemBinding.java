package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/item_featured.xml (one item of the home screen's featured slider), written by hand. */
public class FeaturedItemBinding extends ViewDataBinding {

    /** The item's action: open or play the featured title. */
    public final Button actionButton;
    /** The watchlist toggle: its icon and label. */
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    /** The featured title's backdrop and name. */
    public final android.widget.ImageView image;
    public final android.widget.TextView title;

    protected FeaturedItemBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    public static FeaturedItemBinding bind(View root) {
        return new FeaturedItemBinding(root);
    }

    public static FeaturedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_featured, parent, attach));
    }
}
