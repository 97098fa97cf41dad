package app.ads;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

/**
 * Vungle play callback for a title picked in the player's movie list (AdPlayClickListener): the
 * title plays when the ad ends (g). A play error (a) only tells the user the ad is not ready; the
 * other events are progress only.
 */
public final class PlayerVungleListener implements h0_2 {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;
    public final Media media;

    public PlayerVungleListener(PlayerMovieListAdapter.PlayerMovieViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void a(VungleException exception, String placementId) {
        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(String placementId) {
    }

    @Override
    public void c(String placementId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void g(String placementId, boolean completed, boolean clicked) {
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
