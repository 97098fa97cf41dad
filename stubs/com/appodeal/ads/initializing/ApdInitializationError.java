// Stand-in for the Appodeal SDK: an error reported when the SDK starts.
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {
    public ApdInitializationError(String message) {
        super(message);
    }
}
