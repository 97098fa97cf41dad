/*
 * Keeps the screen and the channel so that the callback g can play the channel after a completed
 * ad. The other h0_2 callbacks are empty, including a, which receives a VungleException, so they
 * neither play nor log.
 */
package com.quareto.ui.streaming;

import com.quareto.data.local.entity.Media;
import com.vungle.warren.h0_2;
import com.vungle.warren.error.VungleException;

/** The channel screen's Vungle play callback (RewardedAdClickListener): an ad watched to its end plays the channel. */
public final class StreamingetailsActivity$10 implements h0_2 {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingetailsActivity$10(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void g(String placementId, boolean completed, boolean clicked) {
        // clicked is ignored; an ad that is not completed plays nothing and leaves counter
        // unchanged.
        if (completed) {
            // counter is static, so it sums over all channel screens.
            StreamingetailsActivity.counter++;
            activity.startStream(media);
        }
    }

    @Override
    public void a(VungleException exception, String placementId) {
    }

    @Override
    public void b(String placementId) {
    }

    @Override
    public void c(String placementId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
