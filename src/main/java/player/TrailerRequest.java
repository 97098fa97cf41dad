package player;

import hosts.LinkResolver;
import trailers.TrailerSource;

/** A trailer link being resolved: the callback is told its playable links. */
public final class TrailerRequest implements TrailerSource {
    public final LinkResolver.Callback callback;

    public TrailerRequest(LinkResolver.Callback callback) {
        this.callback = callback;
    }
}
