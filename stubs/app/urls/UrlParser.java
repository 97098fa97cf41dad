// Thin layer over OkHttp (named app.urls.UrlParser by the decompiled code): parse(url) gives the
// HttpUrl builder of a whole url; a malformed url throws IllegalArgumentException.
package app.urls;

import okhttp3.HttpUrl;

public final class UrlParser {
    private UrlParser() {
    }

    public static HttpUrl.Builder parse(String url) {
        return HttpUrl.get(url).newBuilder();
    }
}
