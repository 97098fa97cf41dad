// Stand-in for Firebase Cloud Messaging's unsubscribe step (minified name, not served): chained on
// FirebaseMessaging.i, it unsubscribes the device from the app's topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class l_2 implements SuccessContinuation<TopicsSubscriber, Void> {
    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.unsubscribe(TopicsSubscriber.APP_TOPIC);
    }
}
