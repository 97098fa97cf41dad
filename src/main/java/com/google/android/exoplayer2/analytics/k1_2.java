/*
 * Requests checksums for a package, without splits and with type mask 8, and delivers them to the
 * given listener. An unknown package raises NameNotFoundException.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.pal.zzfi;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class k1_2 {
    public static void c(PackageManager packageManager, String recommendedPackage, ArrayList list, zzfi onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(recommendedPackage, false, 8, list, onChecksumsReadyListener);
    }
}
