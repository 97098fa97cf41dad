// Stand-in for the PayPal auth SDK's web view result (not served): what a captcha page answered.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class Result {
}
