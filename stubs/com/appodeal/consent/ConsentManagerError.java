// Stand-in for Appodeal's consent manager error (not served): what went wrong with the consent form.
package com.appodeal.consent;

public class ConsentManagerError extends Exception {

    public ConsentManagerError(String message) {
        super(message);
    }
}
