/*
 * Wraps a Context to query the system ConnectivityManager. It returns either the legacy
 * NetworkInfo of the active network or, on API 23 and later, that network's NetworkCapabilities.
 */
package app.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public final class ConnectivityHelper {
   public final Context context;

   public ConnectivityHelper(@NonNull Context context) {
      this.context = context;
   }

   public final NetworkInfo getActiveNetworkInfo() {
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The result is null when no
      // network is active.
      return ((ConnectivityManager)this.context.getSystemService("connectivity")).getActiveNetworkInfo();
   }

   @TargetApi(23)
   public final NetworkCapabilities getActiveNetworkCapabilities() {
      ConnectivityManager manager = (ConnectivityManager)this.context.getSystemService("connectivity");
      Network network = manager.getActiveNetwork();
      // Returns null when no network is active. getNetworkCapabilities can also return null for a
      // network that is no longer known.
      return network == null ? null : manager.getNetworkCapabilities(network);
   }
}
