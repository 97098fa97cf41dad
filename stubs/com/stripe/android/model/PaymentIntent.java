// Stand-in for the Stripe Android SDK: a payment intent (its id, client secret, amount, status).
package com.stripe.android.model;

/**
 * Keeps five fields; Stripe's PaymentIntent has many more, such as payment method and last error.
 */
public final class PaymentIntent implements StripeIntent {
    private final String id;
    private final String clientSecret;
    private final Long amount;
    private final String currency;
    private final Status status;

    public PaymentIntent(String id, String clientSecret, Long amount, String currency, Status status) {
        this.id = id;
        this.clientSecret = clientSecret;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public Long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
