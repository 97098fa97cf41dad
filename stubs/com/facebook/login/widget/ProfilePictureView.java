// Stand-in for Facebook's ProfilePictureView (not rebuilt): a shows the picture a request answered
// (the stand-in has none to show).
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public final class ProfilePictureView {
    private ProfilePictureView() {
    }

    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
