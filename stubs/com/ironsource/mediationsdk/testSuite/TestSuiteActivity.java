// Stand-in for IronSource's test suite screen (com.ironsource.mediationsdk.testSuite, not served).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
}
