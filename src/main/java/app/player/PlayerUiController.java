package app.player;

import android.view.WindowManager;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * Shows a PlayerState on the built-in player's screen: the title of the stream, and the screen kept
 * on while it plays.
 */
public class PlayerUiController {

    private final EasyPlexMainPlayer player;

    public PlayerUiController(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** Hides the player's controls (the title bar and the overlay) while a chooser is open. */
    public void hide() {
        if (player.binding != null) {
            player.binding.mediaTitle.setVisibility(android.view.View.GONE);
            player.binding.overlayLayout.setVisibility(android.view.View.GONE);
        }
    }

    public void update(PlayerState state) {
        if (player.binding != null) {
            player.binding.mediaTitle.setText(state.getTitle());
        }
        if (state.isPlaying()) {
            player.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            player.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Shows a stream's title in the controls. */
    public void bind(app.playback.EasyPlexIntentBuilder media) {
        if (player.binding != null && media != null) {
            player.binding.mediaTitle.setText(media.getTitle());
        }
    }
}
