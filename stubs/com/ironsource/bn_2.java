// Stand-in for an IronSource SDK internal (not served, minified bn): the handler that answers the
// SDK's requests, n(handler, request) its answer to one.
package com.ironsource;

public class bn_2 {
    public static y_2 n(bn_2 handler, z_2 request) {
        return new y_2(request);
    }
}
