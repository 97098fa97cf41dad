// Stand-in for an AppLovin SDK internal (minified tl): an ad response, its JSON body.
package com.applovin.impl;

import org.json.JSONObject;

public class tl_2 {
    public final JSONObject body;

    public tl_2(JSONObject body) {
        this.body = body;
    }
}
