// Stand-in for an ad SDK's ad request (not served): its listener is told of a failed request.
package ads;

public class AdLauncher implements adresponse.DataHolder {
    public interface Listener {
        void onError();
    }

    public Listener listener;
}
