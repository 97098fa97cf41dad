/*
 * Receives the Appodeal initialization-finished callback and ignores the list it is given.
 */
package app.download;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public void onInitializationFinished(List list) {
    }
}
