// Stand-in for an IronSource SDK internal (not served): the answer a b_2 handler gives to a
// request.
package com.ironsource;

public class y_2 {
    public final z_2 request;

    public y_2(z_2 request) {
        this.request = request;
    }
}
