package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/activity_serie_details.xml, written by hand: its root (for snackbars). */
public class ActivitySerieDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ActivitySerieDetailsBinding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.root_layout);
    }

    public static ActivitySerieDetailsBinding bind(View root) {
        return new ActivitySerieDetailsBinding(root);
    }
}
