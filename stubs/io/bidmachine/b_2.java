// Stand-in for a BidMachine SDK internal (not served), named as R8 left it: d_2 hands an ad's
// error to its process callback, a(..) when the load failed, b(..) when the show failed; a(owner)
// is the owner's step that the SDK posts when its pending work is due.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class b_2 {

    /** The posted steps run so far. */
    public int steps;

    public static void a(b_2 owner) {
        owner.steps++;
    }

    public static final class d_2 {
        private d_2() {
        }

        public static void a(BMError error, AdProcessCallback callback) {
            callback.processLoadFail(error);
        }

        public static void b(BMError error, AdProcessCallback callback) {
            callback.processShowFail(error);
        }
    }
}
