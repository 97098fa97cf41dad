// Stand-in for an IronSource SDK internal (not served): a handler that answers a request.
package com.ironsource;

public interface b0_2 {
    y_2 a(z_2 request);
}
