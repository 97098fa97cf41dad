/*
 * Holds the views of one channel cell in the live TV grid, inflated from the two-line item layout;
 * its four fields match ItemStreamingBinding's, so code filling either kind of row sets the same
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of res/layout/item_streaming_twolines.xml, written by hand: one live TV channel of the live TV tab's grid (circle
 * poster, name, vip label).
 */
public class ItemStreamingTwolinesBinding extends ViewDataBinding {

    public final CircleImageView image;
    public final TextView title;
    public final TextView vipLabel;
    public final LinearLayout itemLayout;

    /**
     * Lookups run under root only; any of the four ids missing from item_streaming_twolines leaves
     * that field null, and setting text or an image on it later throws.
     */
    protected ItemStreamingTwolinesBinding(View root) {
        super(root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        vipLabel = root.findViewById(R.id.vip_label);
        itemLayout = root.findViewById(R.id.item_layout);
    }

    public static ItemStreamingTwolinesBinding bind(View view) {
        return new ItemStreamingTwolinesBinding(view);
    }

    public static ItemStreamingTwolinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_streaming_twolines, parent, attachToParent));
    }
}
