/*
 * Serves seven callback interfaces from one target, with a kind code that only accept reads.
 * accept either logs an upcoming-list error or, when a browser settings preference changes,
 * refreshes the options menu. transform evaluates a power curve with a linear segment. The other
 * methods forward to Criteo, a player listener, Amazon APS initialization or a Firebase service
 * function.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.appodeal.ads.services.firebase.FirebaseService$c;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quareto.R;
import com.quareto.ui.viewmodels.UpcomingViewModel;

import kotlin.jvm.functions.Function1;

import handlers.ErrorConsumer;
import logging.Logger2;
import com.quareto.ui.downloadmanager.ui.settings.sections.BrowserSettingsFragment;
import app.tasks.ResultCallback;
import colorspace.TransferFunction;
import colorspace.TransferParameters;

// This class contains multiple implementations:
// ResultCallback, ApsExecutionListener, OnSuccessListener, com.criteo.publisher.s_2.a_2,
// ListenerSet.Event, ErrorConsumer, TransferFunction
public final class ViewUpdateHandler implements ResultCallback, ApsAsyncUtil.ApsExecutionListener,
        OnSuccessListener, com.criteo.publisher.s_2.a_2, ListenerSet.Event,
        ErrorConsumer, TransferFunction {

    /**
     * With 0, accept's value is a Throwable for the upcoming view model; with any other value, it
     * is a changed preference key for the browser settings fragment.
     */
    public final int kind;
    public final Object target;

    public ViewUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a_6() {
        // s_2.a_2
        return com.criteo.publisher.s_2.e((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // ErrorConsumer
                Throwable throwable = (Throwable) obj;
                UpcomingViewModel vm = (UpcomingViewModel) target;
                vm.getClass();
                // The stack trace is printed in addition to the logged message.
                throwable.printStackTrace();
                Object[] args = {throwable.getMessage()};
                Logger2.logger.e("In onError()%s", args);
                return;
            default:
                // Preference change callback
                String key = (String) obj;
                Fragment fragment = (BrowserSettingsFragment) target;
                String menuKey = fragment.getString(R.string.pref_key_browser_hide_menu_icon);
                // The match is an exact string comparison, and only the hide-menu-icon key
                // rebuilds the menu; all other keys are ignored.
                boolean equals = key.equals(menuKey);
                if (equals) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                return;
        }
    }

    @Override
    public double transform(double x) {
        // TransferFunction - power curve with a linear segment
        TransferParameters params = (TransferParameters) target;
        double e = params.e;
        double b = params.b;
        // Example with a=2, b=1, c=0, d=0.25, e=0.5: x=0.9 gives (0.9)^2 = 0.81, and x=0.2 gives
        // 0.2*0.25 = 0.05. Unlike the curve in ServiceCallbackHandler, the branch point here is e
        // itself.
        if (x >= e) {
            double c = params.c;
            double a = params.a;
            return Math.pow(b * x + c, a);
        } else {
            double d = params.d;
            return x * d;
        }
    }

    @Override
    public void invoke(Object listener) {
        // ListenerSet.Event
        ((Player.Listener) listener).onVideoSizeChanged((VideoSize) target);
    }

    @Override
    public void onExecutionCompleted(ApsResult result, Object loader) {
        // ApsExecutionListener
        ApsInitializationListener initializationListener = (ApsInitializationListener) target;
        // loader must be an AdRegistration, or the cast throws before Aps.a is reached.
        Aps.a(initializationListener, result, (AdRegistration) loader);
    }

    @Override
    public void onSuccess(Object value) {
        // OnSuccessListener
        Function1 function = (Function1) target;
        // target must be a Function1; it is passed to FirebaseService$c.a together with the
        // success value.
        FirebaseService$c.a(function, value);
    }
}
