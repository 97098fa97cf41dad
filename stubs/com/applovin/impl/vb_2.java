// Stand-in for an AppLovin SDK internal (ads, not served) under its minified name: a task queue
// whose task (b_2) receives a weakly held value, and its dispatcher (d_2). Nothing here runs ads.
package com.applovin.impl;

import java.lang.ref.WeakReference;

public final class vb_2 {

    public interface b_2 {
        void a(Object value);
    }

    public static final class d_2 {
        /** Hands the task the referenced value while it is still held. */
        public static void b(b_2 task, Object payload, WeakReference<?> reference) {
            Object value = reference.get();
            if (value != null && value != payload) {
                task.a(value);
            }
        }
    }
}
