/*
 * Home fragment click listener with two actions: 0 opens the login screen, and any other value
 * opens the see-all list for popular series with the fragment's content adapter and data manager.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.misc.AppUtils;
import androidx.paging.PagedList;
import com.quareto.R;
import com.quareto.ui.login.LoginActivity;

public final class LoginPopularClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final HomeFragment2 fragment;

    public LoginPopularClickListener(HomeFragment2 homeFragment2, int action) {
        this.action = action;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2 = this.fragment;
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                homeFragment2.getClass();
                // The fragment starts the login activity without finishing its host, so the home
                // screen stays beneath it.
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), LoginActivity.class));
                return;
            default:
                PagedList.Config adRequestConfig22 = HomeFragment2.adRequestConfig;
                // The key "popularseries" selects which list opens, and the localized
                // popular-series string becomes its title.
                AppUtils.openSeeAll(homeFragment2.requireActivity(), "popularseries", homeFragment2.requireActivity().getString(R.string.popular_series), homeFragment2.contentRepository, homeFragment2.dataManager);
                return;
        }
    }
}
