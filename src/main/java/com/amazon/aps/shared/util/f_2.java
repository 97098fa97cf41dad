/*
 * Runs one deferred call chosen by b, casting c and d per branch when run executes. Kinds 0 to 6
 * pick fixed calls, and any other value reaches d6_2.c with d as a String. Case 0 takes the same
 * ApsAsyncUtil pair as b_2 and d_2 in this package but calls ApsAsyncUtil.c.
 */
package com.amazon.aps.shared.util;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.gc_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.d6_2;
import com.ironsource.aj_2;
import com.ironsource.ku_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.zk_2;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class f_2 implements Runnable {

    public final Object c;
    public final Object d;

    public final int b;

    public f_2(int kind, Object target, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public void run() {
        switch (b) {
            case 0: ApsAsyncUtil.c((ApsAsyncUtil.ApsReturnRunnable) c, (ApsAsyncUtil.ApsExecutionListener) d); break;
            case 1: gc_2.P((AppLovinNativeAdEventListener) c, (AppLovinNativeAd) d); break;
            // In this branch c holds a Uri rather than an owning object, and d is the ImageView
            // passed along with it.
            case 2: ImageViewUtils.g((Uri) c, (ImageView) d); break;
            case 3: aj_2.c((aj_2) c, (IronSourceError) d); break;
            case 4: ku_2.c((ku_2) c, (TestSuiteActivity) d); break;
            case 5: zk_2.u((zk_2) c, (LevelPlayAdInfo) d); break;
            case 6: e_2.q((e_2) c, (byte[]) d); break;
            default: d6_2.c((d6_2) c, (String) d); break;
        }
    }
}
