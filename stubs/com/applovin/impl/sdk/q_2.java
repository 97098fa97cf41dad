// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.sdk.q, not served): the SDK's
// ad-topics reader; a(reader, request) is its step that asks the system for the topics, kept here
// as the last request made.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public class q_2 {

    /** The last topics request made (null: none). */
    public GetTopicsRequest lastRequest;

    public static void a(q_2 reader, GetTopicsRequest request) {
        reader.lastRequest = request;
    }

    /** The topics the system gave, as text (null: none yet). */
    public String topics;

    public static void c(q_2 reader, String topics) {
        reader.topics = topics;
    }
}
