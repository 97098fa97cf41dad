// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (not served): a the
// rollouts-state factory, b the executor that notifies, c the subscribers (minified names).
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public class RolloutsStateSubscriptionsHandler {
    public final RolloutsStateFactory a = new RolloutsStateFactory();
    public final Executor b = Runnable::run;
    public final Set<RolloutsStateSubscriber> c = new CopyOnWriteArraySet<>();
}
