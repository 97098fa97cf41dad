// Thin layer over OkHttp's Interceptor under the minified name the app's interceptors use:
// intercept gets the chain as v_2.a_2 (nw.g_2) and answers with the response as iw.d0_2.
package iw;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface v_2 extends Interceptor {

    d0_2 intercept(a_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new nw.g_2(chain)).response;
    }

    /** The interceptor chain (OkHttp's Interceptor.Chain). */
    interface a_2 {
    }
}
