// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.bf, not served): an ad request.
package com.applovin.impl;

public class bf_2 {
}
