/*
 * Wraps the splash layout and ties the offline panel's visibility to a NavSettings' connected
 * flag. setNavSettings moves one shared callback from the old settings to the new and refreshes at
 * once. After that, each change reruns showConnected, hopping to the main thread when needed. With
 * no NavSettings the screen counts as connected and the panel stays hidden.
 */
package databinding;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.quareto.R;

import settings.NavSettings;

/**
 * Binding of res/layout/activity_splash.xml, written by hand. With a NavSettings bound, the
 * offline panel (message and retry button) shows while navSettings.connected is false.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView logoImage;
    public final LinearLayout offlinePanel;
    public final Button actionButton;

    public NavSettings navSettings;

    /**
     * Views may only be touched on the main thread, so a change raised elsewhere is posted to the
     * root view's queue. The posted showConnected reads the flag when it runs, not when it
     * changed.
     */
    private final Observable.OnPropertyChangedCallback connectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showConnected();
            } else {
                getRoot().post(ActivitySplashBinding.this::showConnected);
            }
        }
    };

    protected ActivitySplashBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        logoImage = root.findViewById(R.id.logo_image);
        offlinePanel = root.findViewById(R.id.offline_panel);
        actionButton = root.findViewById(R.id.action_button);
    }

    public static ActivitySplashBinding bind(View root) {
        return new ActivitySplashBinding(root);
    }

    /**
     * Removing the callback first keeps a replaced NavSettings from toggling this panel. Assigning
     * the public field directly skips both the removal and the registration.
     */
    public void setNavSettings(NavSettings navSettings) {
        if (this.navSettings != null) {
            this.navSettings.connected.removeOnPropertyChangedCallback(connectedCallback);
        }
        this.navSettings = navSettings;
        if (navSettings != null) {
            navSettings.connected.addOnPropertyChangedCallback(connectedCallback);
        }
        showConnected();
    }

    void showConnected() {
        boolean connected = navSettings == null || navSettings.connected.get();
        offlinePanel.setVisibility(connected ? View.GONE : View.VISIBLE);
    }
}
