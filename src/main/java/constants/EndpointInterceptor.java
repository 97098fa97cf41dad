package constants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each API request to the endpoint setting as it is when the request is made
 * (AppConstants.endpoint()), so a changed setting applies to a client built earlier.
 */
public final class EndpointInterceptor implements Interceptor {

    /** The base URL the API client was built with. */
    private final HttpUrl builtBase;

    public EndpointInterceptor(String builtBase) {
        this.builtBase = HttpUrl.get(builtBase);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl current = HttpUrl.get(AppConstants.endpoint());
        String path = request.url().encodedPath();
        if (current.equals(builtBase) || !path.startsWith(builtBase.encodedPath())) {
            return chain.proceed(request);
        }
        AppConstants.ENDPOINT = current.toString();
        HttpUrl.Builder url = current.newBuilder()
                .encodedPath(current.encodedPath() + path.substring(builtBase.encodedPath().length()))
                .encodedQuery(request.url().encodedQuery());
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
