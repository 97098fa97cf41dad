// Stand-in for AdMob's MediaView (not served): shows the native ad's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        // Shows only the main image, as this view's background, unlike the SDK's MediaView, which
        // also plays video.
        setBackground(mediaContent == null ? null : mediaContent.mainImage);
    }
}
