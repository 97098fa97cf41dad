// Stand-in for the Bidon SDK's DT Exchange rewarded-ad adapter (org.bidon.dtexchange.impl, minified):
// b holds the ad being shown (null when none); emitEvent hands an event on and records it.
package org.bidon.dtexchange.impl;

import org.bidon.sdk.adapter.AdEvent;
import org.bidon.sdk.ads.Ad;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {

    /** The adapter's state: the ad it shows. */
    public static final class State {
        public Ad ad;
    }

    public final State b = new State();
    public final List<AdEvent> emitted = new CopyOnWriteArrayList<>();

    public void emitEvent(AdEvent event) {
        emitted.add(event);
    }
}
