// Stand-in for Google's datatransport runtime: the store of client health metrics; f loads them (minified name).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object f();
}
