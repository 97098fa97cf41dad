/*
 * Holds the views of one live TV channel row, found once by id when the row is inflated, so each
 * recycled row can be filled again without searching its view tree.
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
 * Binding of res/layout/item_streaming.xml, written by hand: one live TV channel row (circle
 * poster, name, vip label).
 */
public class ItemStreamingBinding extends ViewDataBinding {

    public final CircleImageView image;
    public final TextView title;
    public final TextView vipLabel;
    public final LinearLayout itemLayout;

    protected ItemStreamingBinding(View root) {
        super(root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        vipLabel = root.findViewById(R.id.vip_label);
        itemLayout = root.findViewById(R.id.item_layout);
    }

    public static ItemStreamingBinding bind(View view) {
        return new ItemStreamingBinding(view);
    }

    /**
     * With attachToParent true and a non-null parent, inflate returns parent, so the lookups run
     * from parent rather than from the row itself.
     */
    public static ItemStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_streaming, parent, attachToParent));
    }
}
