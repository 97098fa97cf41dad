/*
 * Appodeal initialization callback that PlayerMoviesAdapter2 hands to Appodeal.initialize; its
 * handler only reads MovieViewHolder.viewType.
 */
package app.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {
        @Override
        public final void onInitializationFinished(List list) {
            int viewType = PlayerMoviesAdapter2.MovieViewHolder.viewType;
        }
    }
