// Stand-in for an IronSource SDK internal (minified ku, not served): the test suite's controller;
// c(controller, activity) is its posted step that takes the test suite screen once it is open.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public class ku_2 {
    public TestSuiteActivity activity;

    public static void c(ku_2 controller, TestSuiteActivity activity) {
        controller.activity = activity;
    }
}
