// Stand-in for Google's com.google.android.gms.internal.ads.zzatu (an SDK-internal listener of app checksums), not served.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

/** The SDK's listener for the checksums that PackageManager.requestChecksums reports. */
public interface zzatu extends PackageManager.OnChecksumsReadyListener {
}
