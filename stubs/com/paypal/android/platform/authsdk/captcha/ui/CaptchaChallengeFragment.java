// Stand-in for the PayPal auth SDK's captcha screen (not served): r(fragment, result) hands it the
// result its web view observed; it keeps the latest one.
package com.paypal.android.platform.authsdk.captcha.ui;

import androidx.fragment.app.Fragment;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.Result;

public class CaptchaChallengeFragment extends Fragment {

    public Result result;

    public static void r(CaptchaChallengeFragment fragment, Result result) {
        fragment.result = result;
    }
}
