/*
 * Decides whether a movie row may play a media object that arrives through a. It first checks the
 * first episode of the first season for status and links. It then weighs the premium flag, the
 * watch-ads-to-unlock setting and the value of lz_2.c for the settings provider. Depending on
 * those, it pauses and plays, offers a watch-to-unlock dialog, plays directly or shows the premium
 * dialog. The b, onError and onComplete callbacks are empty, so an error shows nothing to the
 * user.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import app.misc.AppDialogs;
import app.misc.NoTrailerDialogCloseListener;
import window.WindowUtils;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public final class MediaPlayObserver implements nq.j_2 {
    public final PlayerMoviesAdapter2.MovieViewHolder owner;
    public final Media media;

    public MediaPlayObserver(PlayerMoviesAdapter2.MovieViewHolder fragment, Media request2) {
        this.owner = fragment;
        this.media = request2;
    }

    @Override
    public final void b(@NotNull oq.b_2 b) {
    }

    @Override
    public final void a(@NotNull Object o) {
        Media t = (Media) o;
        // Assumes at least one season with at least one episode; an empty list throws at get(0).
        int type = t.getSeasons().get(0).getEpisodes().get(0).getStatus();
        PlayerMoviesAdapter2.MovieViewHolder holder = owner;
        PlayerMoviesAdapter2 adapter = holder.adapter;

        // Any status other than 1 stops here with a toast.
        if (type != 1) {
            Toast.makeText(adapter.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a non-null empty link list stops here; a null list falls through to the checks
        // below.
        if (t.getSeasons().get(0).getEpisodes().get(0).getLinks() != null && t.getSeasons().get(0).getEpisodes().get(0).getLinks().isEmpty()) {
            AppDialogs.showNoStreamDialog(adapter.context);
            return;
        }
        // Only this branch pauses the player before playMedia; the later direct-play branches do
        // not.
        if (t.getPremium() == 1 && lz_2.c(adapter.settingsProvider) == 1) {
            adapter.activity.pausePlayer();
            PlayerMoviesAdapter2.MovieViewHolder.playMedia(holder, t);
            return;
        }

        boolean isPro = adapter.userProvider.getSettings().getWatchAdsToUnlock() == 1;
        // This condition checks the premium flag of the media given at construction, while the
        // other branches check the emitted object t.
        if (isPro && media.getPremium() != 1 && lz_2.c(adapter.settingsProvider) == 0) {
            // Offer to unlock the stream by watching an ad
            Dialog dialog = new Dialog(adapter.context);
            WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.watch_to_unlock, false), 0);
            com.facebook.appevents.f_2.e(dialog, layoutParams);
            layoutParams.width = -2;
            layoutParams.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(holder, t, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.listeners.GoProClickListener(4, (android.app.Activity) adapter.context, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new NoTrailerDialogCloseListener(dialog, 4));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else if (adapter.userProvider.getSettings().getWatchAdsToUnlock() == 0 && t.getPremium() == 0) {
            PlayerMoviesAdapter2.MovieViewHolder.playMedia(holder, t);
        } else if (lz_2.c(adapter.settingsProvider) == 1 && t.getPremium() == 0) {
            PlayerMoviesAdapter2.MovieViewHolder.playMedia(holder, t);
        } else {
            // Reached when nothing above matches. For example, emitted premium 1 with lz_2.c
            // returning 0 and a constructor media that is also premium 1 ends here.
            AppDialogs.showPremiumDialog(adapter.context);
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
