// Stand-in for StringCare's SC (com.stringcare.library): holds the context (a) and the callbacks
// waiting for it (b), which the application runs once it has set a. It decodes nothing.
package com.stringcare.library;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SC {

    /** The context holder, set by the application at start; null before. */
    public static a_2 a;

    /** Callbacks registered before the context was set. */
    public static final List<ContextListener> b = new CopyOnWriteArrayList<>();

    private SC() {
    }

    public interface ContextListener {
        void onInit();
    }
}
