// Stand-in for the PayPal auth SDK's captcha analytics (not served): b(model, event) records the
// events the captcha screen reports, in order.
package com.paypal.android.platform.authsdk.captcha.analytics;

import com.paypal.android.platform.authsdk.captcha.ui.CaptchaEvent;

import java.util.ArrayList;
import java.util.List;

public class CaptchaAnalyticsViewModel {

    public final List<CaptchaEvent> events = new ArrayList<>();

    public static void b(CaptchaAnalyticsViewModel model, CaptchaEvent event) {
        model.events.add(event);
    }
}
