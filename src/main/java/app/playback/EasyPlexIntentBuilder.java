package app.playback;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * What the built-in player plays: the stream and the title it belongs to. Built by create() with
 * its 28 values in a fixed order (the first commit's callers' order), handed to the running player,
 * or sent to a new one in an intent under KEY.
 */
public class EasyPlexIntentBuilder implements Parcelable {

    /** The extra that carries the builder to EasyPlexMainPlayer. */
    public static final String KEY = "easyplex_media_key";

    /** The title's or channel's id. */
    private String mediaId;
    /** Label of the chosen subtitle. */
    private String subtitle;
    /** Label of the chosen quality or server. */
    private String quality;
    /** What plays: "0" a movie, "1" an episode, "streaming" a live channel. */
    private String type;
    private String title;
    /** The link to play. */
    private String videoUrl;
    /** Artwork shown while loading. */
    private String imageUrl;
    private String subtitleUrl;
    private Integer seasonId;
    private String episodeNumber;
    private String seasonNumber;
    private String episodeId;
    private String episodeName;
    private String currentSeason;
    private String episodeTmdb;
    /** 1: for premium users only. */
    private int premium;
    /** 1: an HLS stream. */
    private int hls;
    private String overview;
    private String posterPath;
    /** Minutes. */
    private int runtime;
    /** Where the intro ends, in seconds. */
    private int introTime;
    private String genre;
    private String serieName;
    private float voteAverage;
    private String drmUuid;
    private String drmLicenseUri;
    /** 1: the stream is DRM-protected. */
    private int drm;
    /**
     * For an episode: the episode after it in its season (null: the last one, or not an episode),
     * which the player plays next.
     */
    private app.streams.StreamSource nextEpisode;

    public EasyPlexIntentBuilder() {
    }

    public static EasyPlexIntentBuilder create(
            String mediaId,
            String subtitle,
            String quality,
            String type,
            String title,
            String videoUrl,
            String imageUrl,
            String subtitleUrl,
            Integer episodeNumber,
            String seasonNumber,
            String episodeId,
            String seasonId,
            String episodeName,
            String currentSeason,
            String episodeTmdb,
            String sourceId,
            int premium,
            int hls,
            String overview,
            String posterPath,
            int runtime,
            int introTime,
            String genre,
            String serieName,
            float voteAverage,
            String drmUuid,
            String drmLicenseUri,
            int drm) {
        EasyPlexIntentBuilder b = new EasyPlexIntentBuilder();
        b.mediaId = mediaId;
        b.subtitle = subtitle;
        b.quality = quality;
        b.type = type;
        b.title = title;
        b.videoUrl = videoUrl;
        b.imageUrl = imageUrl;
        b.subtitleUrl = subtitleUrl;
        b.seasonId = seasonId != null ? Integer.valueOf(seasonId) : null;
        b.episodeNumber = episodeNumber != null ? String.valueOf(episodeNumber) : null;
        b.seasonNumber = seasonNumber;
        b.episodeId = episodeId;
        b.episodeName = episodeName;
        b.currentSeason = currentSeason;
        b.episodeTmdb = episodeTmdb;
        b.premium = premium;
        b.hls = hls;
        b.overview = overview;
        b.posterPath = posterPath;
        b.runtime = runtime;
        b.introTime = introTime;
        b.genre = genre;
        b.serieName = serieName;
        b.voteAverage = voteAverage;
        b.drmUuid = drmUuid;
        b.drmLicenseUri = drmLicenseUri;
        b.drm = drm;
        return b;
    }

    /** An intent that opens the built-in player on this stream. */
    public Intent toIntent(Context context) {
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra(KEY, this);
        return intent;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getQuality() {
        return quality;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getCurrentSeason() {
        return currentSeason;
    }

    public String getEpisodeTmdb() {
        return episodeTmdb;
    }

    /**
     * A series episode's serie: its title (mediaId), as the callers pass it; create's 16th value,
     * sourceId, is the episode's id once more.
     */
    public String getSerieId() {
        return "1".equals(type) ? mediaId : null;
    }

    public int getPremium() {
        return premium;
    }

    public int getHls() {
        return hls;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public int getRuntime() {
        return runtime;
    }

    public int getIntroTime() {
        return introTime;
    }

    public String getGenre() {
        return genre;
    }

    public String getSerieName() {
        return serieName;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public int getDrm() {
        return drm;
    }

    public app.streams.StreamSource getNextEpisode() {
        return nextEpisode;
    }

    /** Sets the episode the player plays after this one; returns this request. */
    public EasyPlexIntentBuilder setNextEpisode(app.streams.StreamSource nextEpisode) {
        this.nextEpisode = nextEpisode;
        return this;
    }

    protected EasyPlexIntentBuilder(Parcel in) {
        mediaId = in.readString();
        subtitle = in.readString();
        quality = in.readString();
        type = in.readString();
        title = in.readString();
        videoUrl = in.readString();
        imageUrl = in.readString();
        subtitleUrl = in.readString();
        seasonId = in.readInt() == 1 ? in.readInt() : null;
        episodeNumber = in.readString();
        seasonNumber = in.readString();
        episodeId = in.readString();
        episodeName = in.readString();
        currentSeason = in.readString();
        episodeTmdb = in.readString();
        premium = in.readInt();
        hls = in.readInt();
        overview = in.readString();
        posterPath = in.readString();
        runtime = in.readInt();
        introTime = in.readInt();
        genre = in.readString();
        serieName = in.readString();
        voteAverage = in.readFloat();
        drmUuid = in.readString();
        drmLicenseUri = in.readString();
        drm = in.readInt();
        nextEpisode = in.readParcelable(app.streams.StreamSource.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(subtitle);
        dest.writeString(quality);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(imageUrl);
        dest.writeString(subtitleUrl);
        dest.writeInt(seasonId != null ? 1 : 0);
        if (seasonId != null) dest.writeInt(seasonId);
        dest.writeString(episodeNumber);
        dest.writeString(seasonNumber);
        dest.writeString(episodeId);
        dest.writeString(episodeName);
        dest.writeString(currentSeason);
        dest.writeString(episodeTmdb);
        dest.writeInt(premium);
        dest.writeInt(hls);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeInt(runtime);
        dest.writeInt(introTime);
        dest.writeString(genre);
        dest.writeString(serieName);
        dest.writeFloat(voteAverage);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenseUri);
        dest.writeInt(drm);
        dest.writeParcelable(nextEpisode, flags);
    }

    public static final Creator<EasyPlexIntentBuilder> CREATOR = new Creator<EasyPlexIntentBuilder>() {
        @Override
        public EasyPlexIntentBuilder createFromParcel(Parcel in) {
            return new EasyPlexIntentBuilder(in);
        }

        @Override
        public EasyPlexIntentBuilder[] newArray(int size) {
            return new EasyPlexIntentBuilder[size];
        }
    };
}
