package com.amazon.device.ads;

import android.view.View;

import com.quareto.ui.streaming.StreamingFragment;

/**
 * A step of the app's pull to refresh (app code parked under an SDK package name), posted on the
 * main looper. Kind 3, the live TV tab's last step (2 s after the pull): the loader goes and the
 * reloaded content shows again.
 */
public final class o_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public o_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                StreamingFragment fragment = (StreamingFragment) owner;
                if (fragment.getView() == null) {
                    return;
                }
                fragment.binding.loadingView.setVisibility(View.GONE);
                fragment.binding.contentView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown step kind " + kind);
        }
    }
}
