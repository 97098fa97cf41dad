// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.r0, not served): T(listener,
// request, response) hands the response that a request loaded to its listener.
package com.applovin.impl;

public class r0_2 {
    public static void T(s0_2.a_2 listener, bf_2 request, s0_2 response) {
        listener.a(response);
    }
}
