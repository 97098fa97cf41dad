// Stand-in for Firebase Cloud Messaging's topics subscriber (not served): keeps the topics this
// device is on.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber {

    /**
     * The topic the app's push notifications go to: the SDK's minified subscribe and unsubscribe
     * steps (j_2, l_2) carry it themselves.
     */
    public static final String APP_TOPIC = "all";

    final Set<String> topics = new LinkedHashSet<>();

    public synchronized Task<Void> subscribe(String topic) {
        topics.add(topic);
        return Task.forResult(null);
    }

    public synchronized Task<Void> unsubscribe(String topic) {
        topics.remove(topic);
        return Task.forResult(null);
    }
}
