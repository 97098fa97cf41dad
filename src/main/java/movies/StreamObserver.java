package movies;

import android.widget.Toast;

import app.ads.PlayerMovieListAdapter;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The stream of a movie picked in the player's movie list: plays it in the player
 * (PlayerMovieListAdapter.playMedia) behind the gates of the player's other lists (MediaPlayObserver):
 * a free user with ads unlock on first watches the settings' interstitial (AdPlayClickListener), a
 * premium title needs a premium user; or says that it could not be loaded.
 */
public final class StreamObserver implements Observer<Media> {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;

    public StreamObserver(PlayerMovieListAdapter.PlayerMovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        PlayerMovieListAdapter adapter = holder.outer;
        int premiumUser = com.applovin.impl.lz_2.c(adapter.settingsProvider);
        if (media.getPremium() != 1 && premiumUser == 0 && adapter.userProvider.getSettings().getWatchAdsToUnlock() == 1) {
            android.app.Dialog dialog = new android.app.Dialog(adapter.context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new app.listeners2.AdPlayClickListener(holder, media, dialog, 1));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.listeners.GoProClickListener(4, (android.app.Activity) adapter.context, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else if (media.getPremium() == 1 && premiumUser != 1) {
            app.misc.AppDialogs.showPremiumDialog(adapter.context);
        } else {
            PlayerMovieListAdapter.playMedia(adapter, media);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.outer.context, R.string.stream_not_loaded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
