/*
 * One listener for three hosts, picked by action. Action 0 casts the target to the home fragment
 * and logs the user out. Action 1 passes the target and the clicked view to g9_2.a. Any other
 * value casts the target to RegisterActivity and opens the login screen. The target is cast per
 * branch, so an action that does not match the object passed in causes a ClassCastException.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;
import app.ui.handlers.ComponentsHelper;
import com.facebook.login.LoginManager;
import com.inmobi.media.g9_2;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.register.RegisterActivity;
import com.quareto.ui.splash.SplashActivity;

public final class LogoutLoginClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Object target;

    public LogoutLoginClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                HomeFragment2 homeFragment2 = (HomeFragment2) target;
                homeFragment2.googleSignInClient.signOut().addOnCompleteListener(homeFragment2.requireActivity(), new ComponentsHelper());
                // Compared with LogoutClickListener's logout branch, this one uses a different
                // backend subscriber and does not remove the stored profile keys.
                homeFragment2.userRepository.api.logout().subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new HomeFragment2.EmptyUserInfoCallback());
                LoginManager.getInstance().logOut();
                homeFragment2.sessionManager.clear();
                homeFragment2.authManager.clear();
                homeFragment2.remoteSettings.clear();
                homeFragment2.adManager.clear();
                homeFragment2.moviesViewModel.clearHistory();
                homeFragment2.moviesViewModel.clearFavorites();
                // The splash screen is started before the host activity finishes, so the app
                // restarts from it.
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), SplashActivity.class));
                homeFragment2.requireActivity().finish();
                return;
            case 1:
                g9_2.a((g9_2) target, view);
                return;
            default:
                int registerFlag = RegisterActivity.DEFAULT_FLAG;
                RegisterActivity registerActivity = (RegisterActivity) target;
                registerActivity.getClass();
                // The register screen is not finished here, so it remains below the login screen.
                registerActivity.startActivity(new Intent(registerActivity, LoginActivity.class));
                return;
        }
    }
}
