// Stand-in for PayPal checkout's CheckoutAnimationSequence (com.paypal.pyplcheckout, not served):
// the checkout screen's animation; d(sequence) is the step the SDK posts when its next frame is due.
package com.paypal.pyplcheckout.ui.animation.sequences;

public class CheckoutAnimationSequence {

    /** The steps run so far. */
    public int steps;

    public static void d(CheckoutAnimationSequence sequence) {
        sequence.steps++;
    }
}
