package com.quareto.ui.streaming;

import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;

import logging.Logger2;

/** The channel screen's Vungle load callback (RewardedAdClickListener): the load's outcome is logged; playing waits for nothing. */
public final class StreamingetailsActivity$9 implements b0_2 {

    @Override
    public void a(VungleException exception, String placementId) {
        Logger2.log.e("Vungle rewarded ad %s did not load: %s", placementId, exception == null ? null : exception.getMessage());
    }

    @Override
    public void c(String placementId) {
        Logger2.log.d("Vungle rewarded ad %s loaded", placementId);
    }
}
