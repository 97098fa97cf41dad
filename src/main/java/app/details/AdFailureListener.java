/*
 * Ignores Google Mobile Ads load failures: onAdFailedToLoad is overridden with an empty body, so
 * nothing happens.
 */
package app.details;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {

    }
}
