// Thin layer over OkHttp's Request under the minified name the app's interceptors use:
// b() = newBuilder(); the builder's a(name, value) = header(name, value) and b() = build().
package iw;

import okhttp3.Request;

public final class a0_2 {
    public final Request request;

    public a0_2(Request request) {
        this.request = request;
    }

    public a_2 b() {
        return new a_2(request.newBuilder());
    }

    public static final class a_2 {
        public final Request.Builder builder;

        public a_2(Request.Builder builder) {
            this.builder = builder;
        }

        public a_2 a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public a0_2 b() {
            return new a0_2(builder.build());
        }
    }
}
