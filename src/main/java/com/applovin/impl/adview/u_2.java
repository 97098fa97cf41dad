package com.applovin.impl.adview;

import com.quareto.ui.streaming.StreamingFragment;

/**
 * A step of the app's pull to refresh (app code parked under an SDK package name), posted on the
 * main looper. Kind 3, the live TV tab's first step (1.5 s after the pull): the refresh spinner
 * stops and the channels' genres and the chosen genre's channels load again.
 */
public final class u_2 implements Runnable {
    public final Object owner;
    public final int kind;

    /** Kind -1 (Firebase Remote Config's): the rollouts state that the subscriber (owner) is told. */
    public final Object state;

    public u_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.state = null;
    }

    public u_2(Object owner, Object state) {
        this.owner = owner;
        this.kind = -1;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case -1:
                ((com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber) owner)
                        .onRolloutsStateChanged((com.google.firebase.remoteconfig.interop.rollouts.RolloutsState) state);
                return;
            case 3: {
                StreamingFragment fragment = (StreamingFragment) owner;
                // The tab may be gone by the time the step runs.
                if (fragment.getView() == null) {
                    return;
                }
                fragment.binding.swipeRefreshLayout.setRefreshing(false);
                fragment.loadGenres();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown step kind " + kind);
        }
    }
}
