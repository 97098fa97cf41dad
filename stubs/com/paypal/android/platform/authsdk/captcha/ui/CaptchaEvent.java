// Stand-in for the PayPal auth SDK's captcha event (not served): what the captcha screen reports,
// by name.
package com.paypal.android.platform.authsdk.captcha.ui;

public class CaptchaEvent {

    public final String name;

    public CaptchaEvent(String name) {
        this.name = name;
    }
}
