/*
 * Implements the Vungle interface h0_2 for one movie row of the player's list. Of its nine
 * overrides, only g has a body. It plays the stored movie through holder.outer, whatever its
 * completed and clicked flags say. The other overrides, including the one that takes a
 * VungleException, have empty bodies.
 */
package app.ads;

import com.quareto.data.local.entity.Media;
import com.vungle.warren.error.VungleException;

/**
 * Vungle's ad before the player's movie list switches movie (AdPlayClickListener): the row's movie
 * plays when the ad ends (g).
 */
public final class PlayerVungleListener implements com.vungle.warren.h0_2 {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;
    public final Media media;

    public PlayerVungleListener(PlayerMovieListAdapter.PlayerMovieViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void a(VungleException exception, String placementId) {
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
        // completed and clicked are ignored; any call to g starts the movie.
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
