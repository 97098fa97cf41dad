// Stand-in for the Vungle SDK: a load callback (loaded, or failed with the error).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface AdLoadCallback {
    void onLoaded(String placementId);

    void onLoadFailed(VungleException exception, String placementId);
}
