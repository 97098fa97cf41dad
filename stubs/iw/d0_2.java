// Thin layer over OkHttp's Response under the minified name the app's interceptors use.
package iw;

import okhttp3.Response;

public final class d0_2 {
    public final Response response;

    public d0_2(Response response) {
        this.response = response;
    }
}
