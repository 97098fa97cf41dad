// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.hc, not served): a_2 is told of a
// value that the SDK hands on.
package com.applovin.impl;

public class hc_2 {
    public interface a_2 {
        void a(Object value);
    }
}
