// Stand-in for an AppLovin SDK internal view (minified d0): a is its own click handler.
package com.applovin.impl;

import android.view.View;

public class d0_2 {
    public static void a(d0_2 target, View view) {
    }
}
