/*
 * Click handler that either dismisses a Dialog or restarts the app flow at SplashActivity. For
 * $r8$classId values 0 to 4, it casts f$0 to Dialog and dismisses it. Any other value treats f$0
 * as a HomeFragment2.
 */
package app.listeners;

import app.home.HomeFragment2;
import com.quareto.ui.splash.SplashActivity;

public final /* synthetic */ class SplashRedirectClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    /**
     * Typed as OnCreateContextMenuListener so it can hold either a Dialog or a fragment. The
     * branch's cast must match what was stored, or onClick throws ClassCastException.
     */
    public final /* synthetic */ android.view.View.OnCreateContextMenuListener f$0;

    public /* synthetic */ SplashRedirectClickListener(android.view.View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.$r8$classId = i;
        this.f$0 = onCreateContextMenuListener;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                ((android.app.Dialog) this.f$0).dismiss();
                return;
            case 1:
                ((android.app.Dialog) this.f$0).dismiss();
                return;
            case 2:
                ((android.app.Dialog) this.f$0).dismiss();
                return;
            case 3:
                ((android.app.Dialog) this.f$0).dismiss();
                return;
            case 4:
                ((android.app.Dialog) this.f$0).dismiss();
                return;
            default:
                HomeFragment2 homeFragment = (HomeFragment2) this.f$0;
                homeFragment.startActivity(new android.content.Intent(homeFragment.requireActivity(), SplashActivity.class));
                // finish() runs after startActivity, so the current activity leaves the back stack
                // and Back does not return to it.
                homeFragment.requireActivity().finish();
                return;
        }
    }
}
