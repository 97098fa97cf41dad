/*
 * Receives Appodeal's initialization-finished event; the handler reads the static
 * SerieDetailsActivity.appodealInitState and takes no action on the list.
 */
package app.download;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

public final class AppodealInitCallback2 implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
        int initAppod = SerieDetailsActivity.appodealInitState;
    }
}
