// Stand-in for the Vungle SDK: its init callback (minified name); onSuccess, a = error, b = placement changed.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface z_2 {
    void onSuccess();

    void a(VungleException exception);

    void b(String placementId);
}
