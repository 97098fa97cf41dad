// Stand-in for an Appodeal IAB adapter internal (minified i): the receiver of an ad's load
// result; a(result) keeps the latest one.
package com.appodeal.ads.adapters.iab.unified;

public class i_2 {
    public Object result;

    public void a(Object result) {
        this.result = result;
    }
}
