// Stand-in for Google Mobile Ads: the init status (the adapters' states by name).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
