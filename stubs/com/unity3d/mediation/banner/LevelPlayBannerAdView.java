// Stand-in for Unity LevelPlay's banner view (com.unity3d.mediation.banner, not served): the view
// a banner ad shows in.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }
}
