// Stand-in for the Stripe Android SDK: the publishable key given at start (kept, nothing sent).
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static String publishableKey;

    private PaymentConfiguration() {
    }

    public static void init(Context context, String key) {
        publishableKey = key;
    }

    /** The key given to init, or null before it. */
    public static String getPublishableKey() {
        return publishableKey;
    }
}
