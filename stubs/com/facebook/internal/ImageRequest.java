// Stand-in for Facebook's ImageRequest (not rebuilt): its Callback is told the image's response.
package com.facebook.internal;

public final class ImageRequest {
    private ImageRequest() {
    }

    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
