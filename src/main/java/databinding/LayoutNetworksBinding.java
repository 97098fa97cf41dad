/*
 * Finds the network cards' RecyclerView once by id under a root the caller inflated; the field is
 * null if layout_networks has no view with R.id.recycler_view.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/** Binding of res/layout/layout_networks.xml (the grid of network cards), written by hand. */
public class LayoutNetworksBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected LayoutNetworksBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static LayoutNetworksBinding bind(View root) {
        return new LayoutNetworksBinding(root);
    }
}
