package com.quareto.ui.player.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import app.ads.PlayerHost;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import databinding.ActivityEasyplexPlayerBinding;

/**
 * The built-in player. It plays the EasyPlexIntentBuilder it is started with (extra
 * EasyPlexIntentBuilder.KEY) on ExoPlayer, and hosts the in-player lists, which hand it the next
 * stream to play.
 */
public class EasyPlexMainPlayer extends AppCompatActivity implements PlayerHost {

    /** The flag value the player's observers read before they act. */
    public static final int DEFAULT_FLAG = 0;
    /** DEFAULT_FLAG under the name the player's dialogs read. */
    public static final int state = DEFAULT_FLAG;

    /** Request code of the screens this player starts for a result. */
    public static final int REQUEST_CODE = 0;

    public ActivityEasyplexPlayerBinding binding;
    public final PlayerState playerState = new PlayerState();
    /** The state the player's controls show (its playerState); uiController puts it on screen. */
    public final PlayerState uiState = playerState;
    public final app.player.PlayerUiController uiController = new app.player.PlayerUiController(this);
    /** The in-player server list (binding.mediaOptionsList). */
    public final adapters.ServerAdapter serverAdapter = new adapters.ServerAdapter();
    /** The player as its lists see it: they play the link picked on it. */
    public final EasyPlexMainPlayer host = this;
    /** The app's settings (the server list reads them). */
    @javax.inject.Inject
    public api.ApiService apiService;
    public ExoPlayer player;
    /** The player's options dialog while it is open (the options button sets it). */
    public android.app.Dialog optionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        core.ActivityInitializer.inject(this);
        binding = ActivityEasyplexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EasyPlexIntentBuilder media = getIntent().getParcelableExtra(EasyPlexIntentBuilder.KEY);
        if (media != null) {
            playStream(media);
        }
    }

    /** The player's state (current stream, ad loading); the lists cast it to PlayerState. */
    public Object getPlayerController() {
        return playerState;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    /** Plays the stream, replacing whatever played before. Waits while a player ad is loading. */
    public void playStream(EasyPlexIntentBuilder media) {
        playerState.setMedia(media);
        binding.mediaTitle.setText(media.getTitle());
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            player.setVideoSurfaceView(binding.playerSurface);
        }
        player.setMediaItem(MediaItem.fromUri(media.getVideoUrl()));
        player.prepare();
        player.setPlayWhenReady(!playerState.isAdLoading());
        playerState.setPlaying(!playerState.isAdLoading());
    }

    /** Plays the stream picked in an in-player list: the current one stops first. */
    public void playNext(EasyPlexIntentBuilder media) {
        stopCurrentPlayback();
        playStream(media);
    }

    public void stopCurrentPlayback() {
        if (player != null) {
            player.stop();
        }
        playerState.setPlaying(false);
    }

    @Override
    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
        playerState.setPlaying(false);
    }

    /** Plays on after a pause (an options dialog, an ad), unless a player ad is loading. */
    public void resumePlayer() {
        if (player != null && !playerState.isAdLoading()) {
            player.play();
            playerState.setPlaying(true);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        playerState.setPlaying(false);
    }

    @Override
    public void hideMovieList() {
        binding.moviesListLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
