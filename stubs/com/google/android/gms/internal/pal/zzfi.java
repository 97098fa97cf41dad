// Stand-in for Google's com.google.android.gms.internal.pal.zzfi (an SDK-internal listener of app checksums), not served.
package com.google.android.gms.internal.pal;

import android.content.pm.PackageManager;

/** The SDK's listener for the checksums that PackageManager.requestChecksums reports. */
public interface zzfi extends PackageManager.OnChecksumsReadyListener {
}
