// Stand-in for the Vungle SDK: its load callback (minified name); c = ad loaded, a = load error.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface b0_2 {
    void a(VungleException exception, String placementId);

    void c(String placementId);
}
