/*
 * Binds the first-launch screen's root ConstraintLayout, its list and its button from an already
 * inflated view; there is no inflate method, so the caller supplies the view.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/** Binding of res/layout/activity_firstlaunch.xml, written by hand. */
public class ActivityFirstlaunchBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Button button;

    protected ActivityFirstlaunchBinding(View root) {
        super(root);
        // The root itself must be a ConstraintLayout, or this cast throws.
        rootLayout = (ConstraintLayout) root;
        recyclerView = root.findViewById(R.id.recycler_view);
        button = root.findViewById(R.id.button);
    }

    public static ActivityFirstlaunchBinding bind(View root) {
        return new ActivityFirstlaunchBinding(root);
    }
}
