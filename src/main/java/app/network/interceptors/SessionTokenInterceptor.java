package app.network.interceptors;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the requests of one screen with the session that the screen shows (token, read when the
 * request goes out), so a request the screen started still acts for that session when the device
 * has signed out meanwhile (the sign-out call itself). Its token replaces the one the shared
 * client's AuthInterceptor added, which may have been read while the device signed out; without a
 * token the request is left as it is.
 */
public final class SessionTokenInterceptor implements Interceptor {

    public final Supplier<String> token;

    public SessionTokenInterceptor(Supplier<String> token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = token.get();
        if (accessToken != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
        }
        return chain.proceed(request);
    }
}
