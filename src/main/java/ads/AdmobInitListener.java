package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.Logger2;

/** AdMob's init listener for the application: it logs that the SDK is ready. */
public final class AdmobInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Logger2.tree.debug("AdMob initialized");
    }
}
