// Thin layer over OkHttp's interceptor chain (RealInterceptorChain) under the minified name the
// app's interceptors use: e = the request, a(request) = proceed(request).
package nw;

import iw.a0_2;
import iw.d0_2;
import iw.v_2;

import java.io.IOException;

import okhttp3.Interceptor;

public final class g_2 implements v_2.a_2 {
    public final Interceptor.Chain chain;
    public final a0_2 e;

    public g_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new a0_2(chain.request());
    }

    public d0_2 a(a0_2 request) throws IOException {
        return new d0_2(chain.proceed(request.request));
    }
}
