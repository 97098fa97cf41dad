package app.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.UUID;

/**
 * Static helpers that read device identity and network state.
 */
public final class DeviceUtils {
    // Builds a device id from the Android id and the Wi-Fi MAC address.
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String macAddress = wm.getConnectionInfo().getMacAddress();
        // Prefixing "" turns a null ANDROID_ID into the text "null" rather than throwing, so
        // hashCode() always has a string to work on.
        String id = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each int hash is widened to long with sign extension and becomes one half of the UUID. A
        // hash of 5 gives the half 0x0000000000000005, and a negative hash starts with ffffffff.
        UUID uuid = new UUID((long) id.hashCode(), (long) macAddress.hashCode());
        return uuid.toString();
    }

    // isNetworkUnavailable under the name the channel play button's Wi-Fi check uses: true unless
    // the active network uses Wi-Fi.
    public static boolean isOnMobileData(Context ctx) {
        return isNetworkUnavailable(ctx);
    }

    // Returns true unless the active network uses Wi-Fi.
    @SuppressLint("WrongConstant")
    public static boolean isNetworkUnavailable(Context ctx) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService("connectivity");

        if (cm == null) {
            return true;
        } else {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null) {
                return true;
            }
            // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI.
            return !capabilities.hasTransport(1);
        }
    }
}
