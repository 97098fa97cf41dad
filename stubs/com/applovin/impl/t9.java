// Stand-in for an AppLovin SDK internal (a debugger screen's clickable row, minified t9) whose
// click lambda R8 merged into the app's ViewClickHandler (kind 0 of its SDK branches): a0(row,
// activity, sdk, view) records the click with the activity and SDK it came with.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.j_2;

public class t9 {
    public Activity clickedFrom;
    public j_2 sdk;
    public int clicks;

    public static void a0(t9 row, Activity activity, j_2 sdk, View view) {
        row.clickedFrom = activity;
        row.sdk = sdk;
        row.clicks++;
    }
}
