/*
 * Wraps two platform calls: a checksum request for a package with split checksums off and type
 * mask 8, and clearing a render node's render effect by setting it to null.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;
import android.graphics.RenderNode;

import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class j1_2 {
    public static void d(PackageManager packageManager, String recommendedPackage, ArrayList list, zzaxt onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(recommendedPackage, false, 8, list, onChecksumsReadyListener);
    }

    public static void e(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }
}
