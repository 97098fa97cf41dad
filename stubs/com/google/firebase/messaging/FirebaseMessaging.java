// Stand-in for Firebase Cloud Messaging (not served): the device's topic subscriptions. i is the
// task of the device's topics subscriber (the SDK's minified field); j_2 and l_2 are the SDK's
// subscribe and unsubscribe steps chained on it. Nothing reaches a server: the subscriber keeps the
// topics this device is on, which tests read with topics().
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The device's topics subscriber, as a completed task. */
    public final Task<TopicsSubscriber> i = Task.forResult(new TopicsSubscriber());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The topics this device is subscribed to. */
    public Set<String> topics() {
        return i.getResult().topics;
    }

    /** Subscribes this device to a topic. */
    public Task<Void> subscribeToTopic(String topic) {
        return i.onSuccessTask(subscriber -> subscriber.subscribe(topic));
    }

    /** Unsubscribes this device from a topic. */
    public Task<Void> unsubscribeFromTopic(String topic) {
        return i.onSuccessTask(subscriber -> subscriber.unsubscribe(topic));
    }
}
