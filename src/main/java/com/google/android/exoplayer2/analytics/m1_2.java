/*
 * Reads the translated value stored under the android:text key of a view translation response.
 */
package com.google.android.exoplayer2.analytics;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class m1_2 {
    public static TranslationResponseValue a(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }
}
