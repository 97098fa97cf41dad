// Stand-in for Firebase Cloud Messaging's subscribe step (minified name, not served): chained on
// FirebaseMessaging.i, it subscribes the device to the app's topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class j_2 implements SuccessContinuation<TopicsSubscriber, Void> {
    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.subscribe(TopicsSubscriber.APP_TOPIC);
    }
}
