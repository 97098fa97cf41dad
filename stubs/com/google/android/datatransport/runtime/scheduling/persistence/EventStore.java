// Stand-in for Google's datatransport runtime: the store of pending events; z0 tells whether a
// context has pending events, I0 loads them, H cleans up the old ones (minified names).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Object z0(TransportContext context);

    Object I0(TransportContext context);

    Object H();
}
