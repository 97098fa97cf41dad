// Stand-in for Volley's Response (an ad SDK's bundled HTTP library, not served) under the name
// the app's merged callbacks use: ErrorListener is told of a failed request.
package network;

import com.android.volley.VolleyError;

public final class RequestResult {

    private RequestResult() {
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
