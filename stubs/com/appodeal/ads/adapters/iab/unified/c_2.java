// Stand-in for an Appodeal IAB adapter internal (minified c): a callback handed one result.
package com.appodeal.ads.adapters.iab.unified;

public interface c_2 {
    void a(Object result);
}
