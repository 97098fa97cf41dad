package app.player;

import androidx.databinding.ObservableField;

import app.playback.EasyPlexIntentBuilder;

/**
 * State of the built-in player: what it plays, whether it is playing, and whether one of its own
 * ads is loading (playback waits for it).
 */
public class PlayerState {
    private EasyPlexIntentBuilder media;
    private boolean playing;
    private boolean adLoading;
    /** Where the playback is and how long the stream is (ms; duration 0 while unknown). */
    private long position;
    private long duration;
    /** The ExoPlayer playback state (Player.STATE_*), or -1 after an error. */
    private int playbackState = com.google.android.exoplayer2.Player.STATE_IDLE;

    public EasyPlexIntentBuilder getMedia() {
        return media;
    }

    public void setMedia(EasyPlexIntentBuilder media) {
        this.media = media;
        currentSubtitle = null;
        seasonNumber.set(media != null ? media.getEpisodeTmdb() : null);
        subtitlesEnabled.set(media != null ? media.getRuntime() : 0);
        recapEnabled.set(media != null ? media.getIntroTime() : 0);
        voteAverage.set(media != null ? media.getVoteAverage() : 0f);
        drm.set(media != null ? media.getDrm() : 0);
    }

    /*
     * The members below give back the current request's values in the order in which the player's
     * quality switch (app.ads.QualitySelectListener) passes them to EasyPlexIntentBuilder.create,
     * so that its new request keeps everything but the link and the HLS flag. Their names are the
     * switch's.
     */

    /** create's 15th value (episodeTmdb). */
    public final ObservableField<String> seasonNumber = new ObservableField<>();
    /** create's 21st value (runtime). */
    public final ObservableField<Integer> subtitlesEnabled = new ObservableField<>(0);
    /** create's 22nd value (introTime). */
    public final ObservableField<Integer> recapEnabled = new ObservableField<>(0);
    public final ObservableField<Float> voteAverage = new ObservableField<>(0f);
    public final ObservableField<Integer> drm = new ObservableField<>(0);

    /** create's 2nd value (subtitle). */
    public String getSeasonId() {
        return media != null ? media.getSubtitle() : null;
    }

    /** create's 3rd value (quality). */
    public String getEpisodeNumber() {
        return media != null ? media.getQuality() : null;
    }

    public String getMediaType() {
        return media != null ? media.getType() : null;
    }

    public String getMediaName() {
        return media != null ? media.getTitle() : null;
    }

    /** create's 7th value (imageUrl). */
    public String getMediaPoster() {
        return media != null ? media.getImageUrl() : null;
    }

    /** create's 11th and 16th value (episodeId, sourceId). */
    public String getTvShowName() {
        return media != null ? media.getEpisodeId() : null;
    }

    /** create's 12th value (seasonId). */
    public String getEpisodeId() {
        return media != null && media.getSeasonId() != null ? String.valueOf(media.getSeasonId()) : null;
    }

    public String getEpisodeName() {
        return media != null ? media.getEpisodeName() : null;
    }

    /** create's 17th value (premium). */
    public int getMediaTime() {
        return media != null ? media.getPremium() : 0;
    }

    /** create's 19th value (overview). */
    public String getCoverImage() {
        return media != null ? media.getOverview() : null;
    }

    /** create's 20th value (posterPath). */
    public String getSubtitleUrl() {
        return media != null ? media.getPosterPath() : null;
    }

    /** create's 23rd value (genre). */
    public String getNextMediaId() {
        return media != null ? media.getGenre() : null;
    }

    /** create's 24th value (serieName). */
    public String getMediaGenre() {
        return media != null ? media.getSerieName() : null;
    }

    public String getDrmUuid() {
        return media != null ? media.getDrmUuid() : null;
    }

    public String getDrmLicenseUri() {
        return media != null ? media.getDrmLicenseUri() : null;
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

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /** Where the playback is, out of how long the stream is (both ms). */
    public void setProgress(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
    }

    /*
     * The same values under the names of the player's subtitle rows (app.ads.SubtitleDownloadClickListener),
     * which rebuild the request with the picked subtitle's file.
     */

    /** create's 3rd value (quality). */
    public String getVideoName() {
        return media != null ? media.getQuality() : null;
    }

    /** create's 7th value (imageUrl). */
    public String getBackdrop() {
        return media != null ? media.getImageUrl() : null;
    }

    /** create's 11th and 16th value (episodeId, sourceId). */
    public String getSerieId() {
        return getTvShowName();
    }

    /** create's 17th value (premium). */
    public int getExternalId() {
        return media != null ? media.getPremium() : 0;
    }

    /** create's 19th value (overview). */
    public String getPoster() {
        return media != null ? media.getOverview() : null;
    }

    /** create's 20th value (posterPath). */
    public String getPreview() {
        return media != null ? media.getPosterPath() : null;
    }

    /** create's 23rd value (genre). */
    public String getGenreName() {
        return media != null ? media.getGenre() : null;
    }

    /** create's 24th value (serieName). */
    public String getEpisodeInfo() {
        return media != null ? media.getSerieName() : null;
    }

    /** create's 26th value (drmUuid). */
    public String getClientName() {
        return getDrmUuid();
    }

    /** create's 27th value (drmLicenseUri). */
    public String getLicenseUrl() {
        return getDrmLicenseUri();
    }

    /** The label of the subtitle shown (null: none picked since the request changed). */
    private String currentSubtitle;

    public String getCurrentSubtitle() {
        return currentSubtitle;
    }

    public void setCurrentSubtitle(String currentSubtitle) {
        this.currentSubtitle = currentSubtitle;
    }

    /** The subtitle shown is the request's again (its 2nd value), until setCurrentSubtitle names another. */
    public void reloadSubtitles() {
        currentSubtitle = media != null ? media.getSubtitle() : null;
    }
}
