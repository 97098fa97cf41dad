// Stand-in for the PayPal checkout SDK's feature-flag callback (not served): told once the
// feature flags are known.
package com.paypal.pyplcheckout.data.repositories.featureflag;

public interface OnSdkFeaturesQueryComplete {
    void complete();
}
