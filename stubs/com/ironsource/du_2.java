// Stand-in for an IronSource SDK internal (minified du, not served): the test suite's banner step;
// c(activity, banner) places the loaded banner at the bottom of the test suite screen.
package com.ironsource;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public final class du_2 {
    private du_2() {
    }

    public static void c(TestSuiteActivity activity, LevelPlayBannerAdView banner) {
        activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
