package hosts;

import java.util.ArrayList;

import app.quality.QualityOption;

/** Looks up the playable links of a video host's page. */
public final class LinkResolver {
    private LinkResolver() {
    }

    /** Told the links found (with whether the host offers several), or that none could be. */
    public interface Callback {
        void onResolved(ArrayList<QualityOption> links, boolean multiple);

        void onError();
    }
}
