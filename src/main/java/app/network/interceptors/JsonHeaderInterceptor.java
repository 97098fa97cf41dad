/*
 * Gives the builder of each incoming request the pair "Accept" and "application/json", then
 * returns what chainImpl.a yields for the rebuilt request.
 */
package app.network.interceptors;

import iw.a0_2;
import iw.d0_2;
import iw.v_2;

import java.io.IOException;

public final class JsonHeaderInterceptor implements v_2 {
    @Override
    public d0_2 intercept(v_2.a_2 chain) throws IOException {
        nw.g_2 chainImpl = (nw.g_2) chain;
        a0_2 originalRequest = chainImpl.e;
        a0_2.a_2 builder = originalRequest.b();
        builder.a("Accept", "application/json");
        return chainImpl.a(builder.b());
    }
}
