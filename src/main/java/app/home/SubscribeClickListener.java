/*
 * Home fragment click listener. Action 0 opens the trending see-all list. Any other value checks
 * the session token, then either shows a login prompt or hands off to the drawer's subscribe flow.
 */
package app.home;

import android.view.View;

import app.drawer.DrawerClickListener;
import app.misc.AppUtils;
import androidx.paging.PagedList;
import com.quareto.R;

public final class SubscribeClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final HomeFragment2 fragment;

    public SubscribeClickListener(HomeFragment2 homeFragment2, int action) {
        this.action = action;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2 = this.fragment;
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                // The key "trending" selects the list, and the trending-now string becomes its
                // title.
                AppUtils.openSeeAll(homeFragment2.requireActivity(), "trending", homeFragment2.requireActivity().getString(R.string.trending_now), homeFragment2.contentRepository, homeFragment2.dataManager);
                return;
            default:
                // A null token value from the session manager means no logged-in user; only the
                // login message is shown.
                if (homeFragment2.sessionManager.getToken().getToken() == null) {
                    AppUtils.showMessage(homeFragment2.requireActivity(), homeFragment2.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    // This click attaches the drawer listener to the subscribe button and then
                    // runs the subscribe flow through it right away.
                    homeFragment2.drawerHeaderBinding.subscribeButton.setOnClickListener(new DrawerClickListener(homeFragment2, 2));
                    // The drawer listener stays attached afterward, so later taps on that button
                    // go straight to it instead of coming back here.
                    homeFragment2.drawerHeaderBinding.subscribeButton.performClick();
                    return;
                }
        }
    }
}
