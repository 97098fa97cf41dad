// Stand-in for an IronSource SDK internal (not served): j answers a request for the given owner.
package com.ironsource;

public class md_2 {

    public static y_2 j(md_2 owner, z_2 request) {
        return new y_2(request);
    }
}
