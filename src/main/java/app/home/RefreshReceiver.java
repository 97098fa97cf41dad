/*
 * Re-runs the fragment's movie list observation on any broadcast it receives, without reading the
 * intent's action or extras.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RefreshReceiver extends BroadcastReceiver {
    public final HomeFragment2 fragment;

    public RefreshReceiver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.observeMoviesList();
    }
}
