/*
 * Finds a related title card's views once by id and holds a UiStateModel the caller sets; nothing
 * in the class writes the model's data into the views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.misc.UiStateModel;

import com.quareto.R;

/** Binding of res/layout/item_relateds.xml (a related title's card), written by hand. */
public class RelatedItemBinding extends ViewDataBinding {

    public final View itemLayout;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final View premiumBadge;
    public final RatingBar rating;
    /**
     * Null until setViewModel is called.
     */
    public UiStateModel viewModel;

    protected RelatedItemBinding(View root) {
        super(root);
        itemLayout = root.findViewById(R.id.item_layout);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        premiumBadge = root.findViewById(R.id.premium_badge);
        rating = root.findViewById(R.id.rating);
    }

    public static RelatedItemBinding bind(View root) {
        return new RelatedItemBinding(root);
    }

    /**
     * Only stores the model in the public field; no view is refreshed, so callers fill the views
     * themselves after setting it.
     */
    public void setViewModel(UiStateModel viewModel) {
        this.viewModel = viewModel;
    }
}
