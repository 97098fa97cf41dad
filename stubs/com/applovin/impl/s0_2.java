// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.s0, not served): a mediated ad
// response; a_2 is told of the one that loaded.
package com.applovin.impl;

public class s0_2 {
    public interface a_2 {
        void a(s0_2 response);
    }
}
