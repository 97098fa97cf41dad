package app.player;

import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.Player;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.misc.AppUtils;
import app.playback.EasyPlexIntentBuilder;

/**
 * Shows a PlayerState on the built-in player's screen: the title of the stream, where it is out of
 * how long it is, what the player does (loading, playing, paused, ended), the play/pause button,
 * and the screen kept on while it plays.
 */
public class PlayerUiController {

    private final EasyPlexMainPlayer player;

    public PlayerUiController(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** Hides the player's controls (the title bar and the overlay) while a chooser is open. */
    public void hide() {
        if (player.binding != null) {
            player.binding.mediaTitle.setVisibility(View.GONE);
            player.binding.overlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the controls to the stream that now plays: its title, the position from the start,
     * and the next-episode button for an episode that has a next one.
     */
    public void bind(EasyPlexIntentBuilder media) {
        if (player.binding == null || media == null) {
            return;
        }
        player.binding.mediaTitle.setVisibility(View.VISIBLE);
        // An episode's title already names it ("S01E2 : name").
        player.binding.mediaTitle.setText(media.getTitle());
        player.binding.mediaPosition.setText(AppUtils.formatDuration(0, false));
        player.binding.subtitleText.setText(null);
        player.binding.subtitleText.setVisibility(View.GONE);
        player.binding.nextButton.setVisibility(player.nextEpisode != null ? View.VISIBLE : View.GONE);
    }

    public void update(PlayerState state) {
        if (player.binding != null) {
            player.binding.mediaPosition.setText(state.getDuration() > 0
                    ? AppUtils.formatDuration(state.getPosition(), false) + " / " + AppUtils.formatDuration(state.getDuration(), false)
                    : AppUtils.formatDuration(state.getPosition(), false));
            player.binding.playerStatus.setText(statusText(state));
            player.binding.playPause.setText(state.isPlaying() ? R.string.player_pause : R.string.player_play);
            player.binding.nextButton.setVisibility(player.nextEpisode != null ? View.VISIBLE : View.GONE);
        }
        if (state.isPlaying()) {
            player.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            player.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private static int statusText(PlayerState state) {
        switch (state.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return R.string.player_state_buffering;
            case Player.STATE_READY:
                return state.isPlaying() ? R.string.player_state_playing : R.string.player_state_paused;
            case Player.STATE_ENDED:
                return R.string.player_state_ended;
            case -1:
                return R.string.player_state_error;
            default:
                return R.string.player_state_idle;
        }
    }
}
