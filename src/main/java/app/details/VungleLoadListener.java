/*
 * No-op Vungle load callback: both methods ignore their arguments, so load results and errors are
 * dropped.
 */
package app.details;

import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements b0_2 {
    @Override // com.vungle.warren.b0_2
    public final void a(VungleException vungleException, String str) {
    }
    @Override // com.vungle.warren.b0_2
    public final void c(String str) {
    }
}
