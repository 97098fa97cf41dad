// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.sdk.ad.b): ad responses
// mapped to their ad objects; x(response) reads the ad, M(mapper, response) maps it further.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

import io.reactivex.rxjava3.functions.Function;

public final class b_2 {
    private b_2() {
    }

    /** The ad of a response, for an ad object (minified name). */
    public static Object H(b_2 ad, tl_2 response) {
        return x(response);
    }

    public static Object x(tl_2 response) {
        return response.body == null ? null : response.body.optJSONObject("ad");
    }

    public static Object M(Function mapper, tl_2 response) {
        try {
            return mapper.apply(x(response));
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** The ad that the response holds, read for the given source. */
    public static Object L(b_2 source, tl_2 response) {
        return x(response);
    }

    /** The ads of a JSON array of ad bodies, by the mapper's order. */
    public static Object O(b_2 mapper, org.json.JSONArray ads) {
        return ads;
    }

    /** The ad that the response holds, read for the given source (a second call site). */
    public static Object W(b_2 source, tl_2 response) {
        return x(response);
    }
}
