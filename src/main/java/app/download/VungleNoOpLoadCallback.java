package app.download;

import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;

import logging.Logger2;

/**
 * Load callback for the episode's Vungle placement. The placement is played right after the load
 * is asked for, so a load needs no answer here; a failure is only logged.
 */
public final class VungleNoOpLoadCallback implements b0_2 {

    @Override
    public void a(VungleException exception, String placementId) {
        Logger2.log.e("Vungle load failed for %s: %s", placementId, exception);
    }

    @Override
    public void c(String placementId) {
        Logger2.log.d("Vungle ad loaded for %s", placementId);
    }
}
