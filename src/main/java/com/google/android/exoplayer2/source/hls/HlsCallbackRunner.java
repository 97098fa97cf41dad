/*
 * Runs one of three deferred actions on a stored target. The action is chosen by kind: 0 tells an
 * HLS sample stream wrapper callback it is prepared, 1 hands the target to a static animation
 * method, and any other value goes to the default branch.
 */
package com.google.android.exoplayer2.source.hls;

import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence;

public final class HlsCallbackRunner implements Runnable {
    public final int kind;
    public final Object target;

    public HlsCallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's runtime type must match kind, otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ((HlsSampleStreamWrapper.Callback)target).onPrepared();
                return;
            }
            case 1: {
                CheckoutAnimationSequence.d((CheckoutAnimationSequence)target);
                return;
            }
            default: {
                io.bidmachine.b_2.a((io.bidmachine.b_2)target);
            }
        }
    }
}
