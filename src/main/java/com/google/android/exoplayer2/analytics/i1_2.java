/*
 * Wraps three platform calls: a checksum request for an installed package, setting the channel
 * count on a track change event builder, and setting the text value on a view translation request
 * builder.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

import com.google.android.gms.internal.ads.zzatu;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class i1_2 {
    public static void a(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzatu onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split checksums are not requested and the required type mask is 8. An unknown package
        // name raises NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, onChecksumsReadyListener);
    }

    public static void b(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void c(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
