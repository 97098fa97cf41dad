// Stand-in for the Stripe Android SDK: an error reported by Stripe.
package com.stripe.android.core.exception;

public class StripeException extends Exception {
    public StripeException(String message) {
        super(message);
    }
}
