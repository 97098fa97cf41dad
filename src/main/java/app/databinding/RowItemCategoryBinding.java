/*
 * Finds a network card's card view and image once by id in an inflated row_item_category view;
 * bind only wraps a view the caller has already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of row_item_category.xml, written by hand: a network's image card. */
public class RowItemCategoryBinding extends ViewDataBinding {
    public final View card;
    public final ImageView image;

    protected RowItemCategoryBinding(View root) {
        super(root);
        this.card = root.findViewById(R.id.card);
        this.image = root.findViewById(R.id.image);
    }

    public static RowItemCategoryBinding bind(View root) {
        return new RowItemCategoryBinding(root);
    }
}
