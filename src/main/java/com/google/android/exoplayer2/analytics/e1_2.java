/*
 * Wraps two platform calls: creating a view translation request builder for a view or one of its
 * virtual children, and setting the codec name on a track change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class e1_2 {
    public static ViewTranslationRequest.Builder a(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void b(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
