// Stand-in for the Stripe Android SDK: the common type of Stripe's models.
package com.stripe.android.core.model;

public interface StripeModel {
}
