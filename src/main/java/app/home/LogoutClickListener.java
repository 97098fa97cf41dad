/*
 * Two actions for the home fragment. Action 0 opens the see-all list chosen for the user. Any
 * other value signs out of Google, the backend and Facebook, clears the session, auth, settings
 * and ad stores along with history and favorites, then restarts from the splash screen.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import mainthread.MainScheduler;
import app.misc.AppUtils;
import androidx.paging.PagedList;
import schedulers.AppSchedulers;
import app.ui.handlers.ComponentsHelper;
import com.facebook.login.LoginManager;
import com.quareto.R;
import com.quareto.ui.splash.SplashActivity;

public final class LogoutClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final HomeFragment2 fragment;

    public LogoutClickListener(HomeFragment2 homeFragment2, int action) {
        this.action = action;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2 = this.fragment;
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                // The key "choosed" picks the list, and the chosen-for-you string labels it.
                AppUtils.openSeeAll(homeFragment2.requireActivity(), "choosed", homeFragment2.requireActivity().getString(R.string.choosed_for_you), homeFragment2.contentRepository, homeFragment2.dataManager);
                return;
            default:
                // Google sign-out is asynchronous; its completion goes to ComponentsHelper, and
                // the steps below run without waiting for it.
                homeFragment2.googleSignInClient.signOut().addOnCompleteListener(homeFragment2.requireActivity(), new ComponentsHelper());
                // Backend logout runs on the IO scheduler and reports on the main thread to
                // NoOpAuthSubscriber, while local clearing goes on immediately.
                homeFragment2.userRepository.api.logout().subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new NoOpAuthSubscriber());
                LoginManager.getInstance().logOut();
                homeFragment2.sessionManager.clear();
                homeFragment2.authManager.clear();
                // The three profile keys are removed through the auth manager's editor after its
                // clear, and each removal is committed synchronously on its own.
                SharedPreferences.Editor editor = homeFragment2.authManager.editor;
                editor.remove("profile_id").commit();
                editor.remove("profile_name").commit();
                editor.remove("profile_avatar").commit();
                homeFragment2.remoteSettings.clear();
                homeFragment2.adManager.clear();
                homeFragment2.moviesViewModel.clearHistory();
                homeFragment2.moviesViewModel.clearFavorites();
                // Starting the splash screen and then finishing the host activity leaves no home
                // screen to return to.
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), SplashActivity.class));
                homeFragment2.requireActivity().finish();
                return;
        }
    }
}
