// Stand-in for the PayPal Checkout SDK: logging and eligibility settings.
package com.paypal.checkout.config;

public class SettingsConfig {
    private final boolean loggingEnabled;
    private final boolean shouldFailEligibility;

    public SettingsConfig(boolean loggingEnabled, boolean shouldFailEligibility) {
        this.loggingEnabled = loggingEnabled;
        this.shouldFailEligibility = shouldFailEligibility;
    }

    public boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean getShouldFailEligibility() {
        return shouldFailEligibility;
    }
}
