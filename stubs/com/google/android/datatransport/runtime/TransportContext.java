// Stand-in for Google's datatransport runtime: the backend and priority that events are sent with.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
