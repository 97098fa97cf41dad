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
    /** The "see all" of the popular series, and the sign-in and sign-out buttons. */
    public final android.widget.TextView popularSeriesAll;
    public final android.widget.Button signIn;
    public final android.widget.Button signOut;
    /** The continue-watching row: its section, title and list. */
    public final android.widget.LinearLayout continueWatchingLayout;
    public final android.widget.TextView continueWatchingTitle;
    public final androidx.recyclerview.widget.RecyclerView continueWatchingRecycler;

    protected FragmentHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        popularSeriesAll = root.findViewById(R.id.home_popular_series_all);
        signIn = root.findViewById(R.id.home_sign_in);
        signOut = root.findViewById(R.id.home_sign_out);
        continueWatchingLayout = root.findViewById(R.id.home_continue_watching_layout);
        continueWatchingTitle = root.findViewById(R.id.home_continue_watching_title);
        continueWatchingRecycler = root.findViewById(R.id.home_continue_watching_recycler);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
