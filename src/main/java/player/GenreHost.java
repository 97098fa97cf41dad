package player;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * The built-in player as its genre list (the genre spinner of the in-player movie list,
 * GenreSelectionListener and its observers) reaches it.
 */
public final class GenreHost {
    public final EasyPlexMainPlayer player;

    public GenreHost(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
