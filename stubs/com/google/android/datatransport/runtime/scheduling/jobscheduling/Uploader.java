// Stand-in for Google's datatransport runtime: uploads stored events; c is its event store
// (minified name).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore c;

    public Uploader(EventStore c) {
        this.c = c;
    }
}
