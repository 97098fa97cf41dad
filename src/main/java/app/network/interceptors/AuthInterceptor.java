/*
 * Adds three pairs to a request when the session holds a non-null access token: an Authorization
 * bearer value, a token entry carrying ApiConfig.authServiceUrl, and a User-Agent. Without a
 * token, the request is rebuilt with no pairs added and passed on.
 */
package app.network.interceptors;

import app.managers.RegisterViewModel;
import app.misc.ApiConfig;
import app.useragent.UserAgentProvider;

import iw.a0_2;
import iw.d0_2;
import iw.v_2;

import java.io.IOException;

public final class AuthInterceptor implements v_2 {
    public final RegisterViewModel session;
    public AuthInterceptor(RegisterViewModel session) {
        this.session = session;
    }

    @Override
    public d0_2 intercept(v_2.a_2 chain) throws IOException {
        nw.g_2 chainImpl = (nw.g_2) chain;
        a0_2 originalRequest = chainImpl.e;
        a0_2.a_2 builder = originalRequest.b();
        // getToken() must be non-null. It is called twice, once for this check and once to build
        // the bearer value.
        if (session.getToken().getAccessToken() != null) {
            builder.a("Authorization", "Bearer " + session.getToken().getAccessToken());
            builder.a("token", ApiConfig.authServiceUrl);
            builder.a("User-Agent", UserAgentProvider.getUserAgent());
        }
        return chainImpl.a(builder.b());
    }
}
