package com.applovin.impl;

import android.view.View;

/**
 * Stand-in for an AppLovin SDK internal (a clickable ad view of the SDK) whose click lambda R8
 * merged into the app's MultiClickListener (kind 2): l(owner, view) hands the click to the
 * listener the SDK set on it, and counts it.
 */
public class p9_2 {
    public View.OnClickListener clickListener;
    public int clicks;

    public static void l(p9_2 owner, View view) {
        owner.clicks++;
        if (owner.clickListener != null) {
            owner.clickListener.onClick(view);
        }
    }
}
