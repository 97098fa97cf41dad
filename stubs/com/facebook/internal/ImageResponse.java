// Stand-in for Facebook's ImageResponse (not rebuilt): the answer of an image request.
package com.facebook.internal;

public final class ImageResponse {
}
