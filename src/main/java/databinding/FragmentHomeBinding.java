package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quareto.R;

/**
 * Binding of res/layout/fragment_home.xml, written by hand.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    protected FragmentHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawer_layout);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
