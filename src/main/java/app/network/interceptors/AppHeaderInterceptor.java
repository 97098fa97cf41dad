/*
 * Rebuilds each request passing through it with five name and value pairs given to the builder's
 * a: Accept as JSON, a fixed package name, the user agent from UserAgentProvider, the app
 * signature, and a signature hash from PackageSignatureHelper. It then continues through
 * chainImpl.a with the rebuilt request.
 */
package app.network.interceptors;

import app.misc.PackageSignatureHelper;
import app.useragent.UserAgentProvider;

import com.quareto.EasyPlexApp;

import iw.a0_2;
import iw.d0_2;
import iw.v_2;

import java.io.IOException;

public final class AppHeaderInterceptor implements v_2 {
    @Override
    public d0_2 intercept(v_2.a_2 chain) throws IOException {
        nw.g_2 chainImpl = (nw.g_2) chain;
        a0_2 originalRequest = chainImpl.e;
        a0_2.a_2 builder = originalRequest.b();
        builder.a("Accept", "application/json");
        builder.a("packagename", "com.quareto");
        builder.a("User-Agent", UserAgentProvider.getUserAgent());
        // The signature and hash are fetched again on each request, from static app state that
        // must be ready before the first call.
        builder.a("signature", EasyPlexApp.getAppSignature());
        builder.a("hash256", PackageSignatureHelper.getSignatureHash(EasyPlexApp.appContext));

        return chainImpl.a(builder.b());
    }
}
