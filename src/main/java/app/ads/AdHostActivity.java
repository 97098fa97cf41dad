package app.ads;

/**
 * The screen that hosts the in-player lists and shows their ads: playback pauses while an ad is on.
 */
public interface AdHostActivity {
    void pausePlayer();
}
