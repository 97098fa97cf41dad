// Stand-in for the Facebook SDK's GraphRequest (sign-in, not served): Companion.b(callbacks, batch)
// tells a completed batch's callbacks.
package com.facebook;

import java.util.ArrayList;

public class GraphRequest {
    public static final class Companion {
        private Companion() {
        }

        public static void b(ArrayList callbacks, GraphRequestBatch batch) {
            for (Object callback : callbacks) {
                ((GraphRequestBatch.Callback) callback).onBatchCompleted(batch);
            }
        }
    }
}
