/*
 * Tells whether Google Play services are usable on this device, logging the status code when they
 * are not.
 */
package app.playservices;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesChecker {

    public static boolean isAvailable(@NonNull Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        // Any status other than SUCCESS, such as missing, outdated or disabled services, counts as
        // unavailable.
        if (status != ConnectionResult.SUCCESS) {
            logging.Logger2.log.info(
                    "Google Api services not available: status code: %s", status);
            return false;
        }

        return true;
    }
}
