// Stand-in for the Appodeal SDK: the init callback (the list holds init errors; empty on success).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
