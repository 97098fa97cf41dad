package actions;

import android.widget.Toast;

import app.home.HomeFragment2;
import com.quareto.R;
import io.reactivex.rxjava3.functions.Action;

/**
 * What a fragment does when a background task it started completes. The kind picks the action and
 * the fragment type: 8 = HomeFragment2, all its notifications were deleted:
 * say so and show the emptied list.
 */
public final class FragmentCallback implements Action {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                HomeFragment2 homeFragment2 = (HomeFragment2) fragment;
                Toast.makeText(homeFragment2.requireActivity(), R.string.all_notifications_has_been_deleted, Toast.LENGTH_SHORT).show();
                homeFragment2.refresh();
                return;
            }
            default:
                throw new IllegalArgumentException("FragmentCallback kind " + kind);
        }
    }
}
