// Thin layer over Retrofit's Response under the name the app's paged sources use: body is the
// parsed body (null for an HTTP error), raw.successful whether the status was 2xx.
package http;

import retrofit2.Response;

public final class HttpResult<T> {
    public final T body;
    public final Raw raw;

    public HttpResult(Response<T> response) {
        this.body = response.body();
        this.raw = new Raw(response.isSuccessful());
    }

    /** The raw HTTP answer, as far as the app reads it. */
    public static final class Raw {
        public final boolean successful;

        public Raw(boolean successful) {
            this.successful = successful;
        }
    }
}
