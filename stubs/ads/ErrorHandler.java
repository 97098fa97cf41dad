// Stand-in for an ad SDK's request (not served) under the name the app's merged callbacks use: a
// request whose listener is told when it failed.
package ads;

import adresponse.ResponseHolder;

public class ErrorHandler implements ResponseHolder {

    /** Told when the request failed. */
    public interface Listener {
        void onError();
    }

    public final Listener listener;

    public ErrorHandler(Listener listener) {
        this.listener = listener;
    }
}
