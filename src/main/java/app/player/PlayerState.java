package app.player;

import app.playback.EasyPlexIntentBuilder;

/**
 * State of the built-in player: what it plays, whether it is playing, and whether one of its own
 * ads is loading (playback waits for it).
 */
public class PlayerState {
    private EasyPlexIntentBuilder media;
    private boolean playing;
    private boolean adLoading;

    public EasyPlexIntentBuilder getMedia() {
        return media;
    }

    public void setMedia(EasyPlexIntentBuilder media) {
        this.media = media;
    }

    public String getMediaId() {
        return media != null ? media.getMediaId() : null;
    }

    public String getTitle() {
        return media != null ? media.getTitle() : null;
    }

    public String getVideoUrl() {
        return media != null ? media.getVideoUrl() : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isAdLoading() {
        return adLoading;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }
}
