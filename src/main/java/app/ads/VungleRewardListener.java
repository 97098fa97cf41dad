/*
 * Forwards one Vungle playback callback to the server-pick flow. The slot, context and stream
 * source captured at construction reach ServerPickListener.onAdCompleted only through g(String,
 * boolean, boolean). Every other callback, including a, which receives a VungleException, has an
 * empty body, so an error never completes the pick here.
 */
package app.ads;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import app.streams.StreamSource;

public final class VungleRewardListener implements com.vungle.warren.h0_2 {

    public final AdController2.ServerPickListener rewardCallback;
    public final StreamSource media;
    public final int slotId;
    public final Context context;

    public VungleRewardListener(int slotId, Context context, StreamSource media, AdController2.ServerPickListener callback) {
        this.rewardCallback = callback;
        this.media = media;
        this.slotId = slotId;
        this.context = context;
    }

    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void b(String str) {
    }

    @Override
    public final void c(String str) {
    }

    @Override
    public final void d(String str) {
    }

    @Override
    public final void e(String str) {
    }

    @Override
    public final void f(String s) {
    }

    @Override
    public final void g(String str, boolean z, boolean z2) {
        // The string and both boolean arguments are ignored, so completion is reported on any call
        // to g, whatever they hold.
        AdController2.ServerPickListener rewardCallback = this.rewardCallback;
        StreamSource media = this.media;
        int pos = this.slotId;
        Context context = this.context;
        rewardCallback.onAdCompleted(media, pos, context);
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }
}
