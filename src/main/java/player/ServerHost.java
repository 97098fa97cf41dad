package player;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * The built-in player as its category list (the genre spinner of the in-player movie list,
 * ServerSelectionListener and its observers) reaches it.
 */
public final class ServerHost {
    public final EasyPlexMainPlayer player;

    public ServerHost(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
