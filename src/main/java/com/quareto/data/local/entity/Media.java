package com.quareto.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.servers.ServerGroup;
import com.quareto.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media.MediaItem2;

/**
 * A title of the catalogue (movie, series, anime) or a live channel, as the server sends it.
 * Movies carry a title, series and channels a name; both are kept.
 */
public class Media implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    /** The title in its original language (null when the server sends none). */
    @SerializedName("original_title")
    private String originalTitle;

    @SerializedName("overview")
    private String overview;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("backdrop_path")
    private String backdropPath;

    @SerializedName("vote_average")
    private float voteAverage;

    /** Running time in minutes. */
    @SerializedName("runtime")
    private int runtime;

    /** Where the intro ends, in seconds (0: no intro to skip). */
    @SerializedName("intro_time")
    private int introTime;

    /** 1: only premium users may play it. */
    @SerializedName("premium")
    private int premium;

    /** 1: a VIP live channel. */
    @SerializedName("vip")
    private int vip;

    /** The single link of a live channel, used when multi-server is off. */
    @SerializedName("link")
    private String link;

    /** 1 when that single link is a web page for the embedded player. */
    @SerializedName("embed")
    private int embed;

    /** 1: the title may be streamed (any other value: streaming is off for it). */
    @SerializedName("enable_stream")
    private int enableStream;

    /** 1: free users must unlock it (subscribe) before playing. */
    @SerializedName("unlock_required")
    private int unlockRequired;

    @SerializedName("genres")
    private List<Genre> genres = new ArrayList<>();

    @SerializedName("videos")
    private List<MediaItem2> videos = new ArrayList<>();

    /** "movie", "serie" or "anime" where a list mixes kinds (null: not said). */
    @SerializedName("type")
    private String type;

    @SerializedName("imdb_id")
    private String imdbId;

    @SerializedName("tmdb_id")
    private String tmdbId;

    /** The seasons of a series or anime (empty for a movie). */
    @SerializedName("seasons")
    private List<ServerGroup> seasons = new ArrayList<>();

    /** A short line under the title in lists (for example the year or the genre; null: none). */
    @SerializedName("subtitle")
    private String subtitle;

    /** A short label shown on the title's rows (for example "HD"), when it has one. */
    @SerializedName("label")
    private String label;

    /** 1: the title may be downloaded (0: downloads are off for it). */
    @SerializedName("enable_download")
    private int downloadable;

    /** The download links, used when the settings keep them apart from the videos. */
    @SerializedName("downloads")
    private List<MediaItem2> downloads = new ArrayList<>();

    /** How many times it was viewed, as the server sends it. */
    @SerializedName("views")
    private String views;

    /** The trailer's link (not parcelled). */
    @SerializedName("preview_path")
    private String previewPath;

    /** The YouTube trailer's link (not parcelled). */
    @SerializedName("trailer_url")
    private String trailerUrl;

    /** The release date, "yyyy-MM-dd" (not parcelled). */
    @SerializedName(value = "release_date", alternate = {"first_air_date"})
    private String releaseDate;

    /** The cast (not parcelled). */
    @SerializedName("cast")
    private List<com.quareto.data.model.credits.Cast> cast;

    /** The age ratings by country (not parcelled). */
    @SerializedName("certifications")
    private List<com.quareto.data.model.certifications.Certification> certifications;

    public Media() {
    }

    protected Media(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        originalTitle = in.readString();
        overview = in.readString();
        posterPath = in.readString();
        backdropPath = in.readString();
        voteAverage = in.readFloat();
        runtime = in.readInt();
        introTime = in.readInt();
        premium = in.readInt();
        vip = in.readInt();
        link = in.readString();
        embed = in.readInt();
        enableStream = in.readInt();
        unlockRequired = in.readInt();
        genres = in.createTypedArrayList(Genre.CREATOR);
        videos = in.createTypedArrayList(MediaItem2.CREATOR);
        type = in.readString();
        imdbId = in.readString();
        tmdbId = in.readString();
        seasons = in.createTypedArrayList(ServerGroup.CREATOR);
        subtitle = in.readString();
        label = in.readString();
        downloadable = in.readInt();
        downloads = in.createTypedArrayList(MediaItem2.CREATOR);
        views = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    /** The name shown for the title: a movie's title, else a series', anime's or channel's name. */
    public String getDisplayTitle() {
        return title != null ? title : name;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public int getRuntime() {
        return runtime;
    }

    public int getIntroTime() {
        return introTime;
    }

    public int getPremium() {
        return premium;
    }

    public int getVip() {
        return vip;
    }

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public int getUnlockRequired() {
        return unlockRequired;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<MediaItem2> getVideos() {
        return videos;
    }

    /**
     * The same list as getVideos(): a live channel's servers. Both names must give one list, since
     * the server dialog is built from one and its pick is read from the other.
     */

    public String getImdbId() {
        return imdbId;
    }

    /** The TMDB id (the episode lists of the anime screen carry it). */
    public String getTmdbId() {
        return tmdbId;
    }

    public List<ServerGroup> getSeasons() {
        return seasons;
    }

    /** The release year ("2020" from "2020-10-01"); null without a date. */
    public String getYear() {
        return releaseDate == null || releaseDate.length() < 4 ? null : releaseDate.substring(0, 4);
    }

    public int getDownloadable() {
        return downloadable;
    }

    public List<MediaItem2> getDownloads() {
        return downloads;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<com.quareto.data.model.credits.Cast> getCast() {
        return cast;
    }

    public List<com.quareto.data.model.certifications.Certification> getCertifications() {
        return certifications;
    }

    public String getViews() {
        return views;
    }

    public String getType() {
        return type;
    }

    public List<MediaItem2> getStreamLinks() {
        return videos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;
        Media media = (Media) o;
        return Float.compare(media.voteAverage, voteAverage) == 0 && runtime == media.runtime
                && introTime == media.introTime && premium == media.premium && vip == media.vip
                && embed == media.embed && Objects.equals(id, media.id)
                && Objects.equals(title, media.title) && Objects.equals(name, media.name)
                && Objects.equals(overview, media.overview) && Objects.equals(posterPath, media.posterPath)
                && Objects.equals(backdropPath, media.backdropPath) && Objects.equals(link, media.link)
                && Objects.equals(genres, media.genres) && Objects.equals(videos, media.videos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, name, posterPath, premium, vip, link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(originalTitle);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeString(backdropPath);
        dest.writeFloat(voteAverage);
        dest.writeInt(runtime);
        dest.writeInt(introTime);
        dest.writeInt(premium);
        dest.writeInt(vip);
        dest.writeString(link);
        dest.writeInt(embed);
        dest.writeInt(enableStream);
        dest.writeInt(unlockRequired);
        dest.writeTypedList(genres);
        dest.writeTypedList(videos);
        dest.writeString(type);
        dest.writeString(imdbId);
        dest.writeString(tmdbId);
        dest.writeTypedList(seasons);
        dest.writeString(subtitle);
        dest.writeString(label);
        dest.writeInt(downloadable);
        dest.writeTypedList(downloads);
        dest.writeString(views);
    }

    /** The title's subtitles (the server's "substitles"; not parcelled: the player asks the server for them). */
    @SerializedName("substitles")
    private List<app.models.SubtitleItem> substitles = new ArrayList<>();

    public List<app.models.SubtitleItem> getSubstitles() {
        return substitles;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
