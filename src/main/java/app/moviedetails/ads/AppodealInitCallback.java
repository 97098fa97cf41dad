package app.moviedetails.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/**
 * Initialization needs no follow-up here, so the callback is empty.
 */
public final class AppodealInitCallback implements ApdInitializationCallback {

    @Override
    public void onInitializationFinished(List list) {
        // Nothing to do once the SDK has finished initializing
    }
}
