/*
 * Appodeal initialization callback that PlayerMovieListAdapter hands to Appodeal.initialize; its
 * handler only reads PlayerMovieViewHolder.viewType.
 */
package app.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback  implements ApdInitializationCallback {
        @Override
        public final void onInitializationFinished(List list) {
            int viewType = PlayerMovieListAdapter.PlayerMovieViewHolder.viewType;
        }
    }
