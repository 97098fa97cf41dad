/*
 * Receives the Appodeal SDK's initialization-finished callback; the body only reads
 * AnimeDetailsActivity.NO_FLAGS and does not inspect the passed list.
 */
package app.details;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.quareto.ui.animes.AnimeDetailsActivity;

import java.util.List;

public final class AdInitListener implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
        int i = AnimeDetailsActivity.NO_FLAGS;
    }
}
