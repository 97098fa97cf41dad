// Stand-in for an InMobi SDK internal (minified com.inmobi.ads.controllers.e, not served): an ad
// unit's controller; n(controller, info) is its step that takes a loaded ad's details, q(controller,
// response) the one that takes the ad server's response to load from.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class e_2 {
    public AdMetaInfo loaded;
    public byte[] response;

    public static void n(e_2 controller, AdMetaInfo info) {
        controller.loaded = info;
    }

    public static void q(e_2 controller, byte[] response) {
        controller.response = response;
    }

    /** The ad unit's extra request parameters. */
    public java.util.Map extras;

    public static void p(e_2 controller, java.util.Map extras) {
        controller.extras = extras;
    }
}
