/*
 * Holds one episode of the latest-episodes row as Gson reads it from the server, and carries it
 * between screens as a Parcelable. The parcel constructor and writeToParcel move all nineteen
 * fields in one fixed order, and CREATOR calls that constructor to rebuild an instance. The rest
 * of the class is getters, some under a name other than the field's JSON key.
 */
package com.quareto.data.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An episode of the home screen's latest-episodes row: the episode, its series and season, and
 * the link it plays from.
 */
public class LatestEpisodes implements Parcelable {

    /**
     * A field whose key is missing from the JSON keeps its Java default: 0 for the ints, null for
     * the strings.
     */
    @SerializedName("id")
    private int id;

    /** The series the episode belongs to. */
    @SerializedName("serie_id")
    private int serieId;

    @SerializedName("name")
    private String name;

    @SerializedName("episode_name")
    private String episodeName;

    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("still_path")
    private String stillPath;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("link")
    private String link;

    @SerializedName("embed")
    private int embed;

    @SerializedName("hls")
    private int hls;

    @SerializedName("premium")
    private int premium;

    /** The kind of title the episode belongs to: "serie" or "anime". */
    @SerializedName("type")
    private String type;

    @SerializedName("imdb_id")
    private String imdbId;

    /** The link's own id, its server's name, its stream type (1: a page the resolver reads first), and the headers it is opened with. */
    @SerializedName("video_id")
    private int videoId;

    /**
     * Read from the JSON key "server", so getLabel returns the server's name.
     */
    @SerializedName("server")
    private String label;

    /**
     * Read from the key "stream_type"; getResolverFlag returns it unchanged.
     */
    @SerializedName("stream_type")
    private int resolverFlag;

    @SerializedName("source")
    private String source;

    @SerializedName("app_name")
    private String appName;

    /**
     * The no-arg constructor leaves every field at its default for Gson to fill.
     */
    public LatestEpisodes() {
    }

    /**
     * Reads ints and strings in exactly the order writeToParcel writes them; reading one field out
     * of order moves every value after it into the wrong field.
     */
    protected LatestEpisodes(Parcel in) {
        id = in.readInt();
        serieId = in.readInt();
        name = in.readString();
        episodeName = in.readString();
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
        stillPath = in.readString();
        posterPath = in.readString();
        link = in.readString();
        embed = in.readInt();
        hls = in.readInt();
        premium = in.readInt();
        type = in.readString();
        imdbId = in.readString();
        videoId = in.readInt();
        label = in.readString();
        resolverFlag = in.readInt();
        source = in.readString();
        appName = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** The id of the series or anime the episode belongs to (serieId). */
    public int getMediaId() {
        return serieId;
    }

    public int getSerieId() {
        return serieId;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getHls() {
        return hls;
    }

    public int getPremium() {
        return premium;
    }

    public String getImdbId() {
        return imdbId;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getLabel() {
        return label;
    }

    public int getResolverFlag() {
        return resolverFlag;
    }

    public String getSource() {
        return source;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen fields in the order the parcel constructor reads them, so a new field
     * must be added at the same place on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serieId);
        dest.writeString(name);
        dest.writeString(episodeName);
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
        dest.writeString(stillPath);
        dest.writeString(posterPath);
        dest.writeString(link);
        dest.writeInt(embed);
        dest.writeInt(hls);
        dest.writeInt(premium);
        dest.writeString(type);
        dest.writeString(imdbId);
        dest.writeInt(videoId);
        dest.writeString(label);
        dest.writeInt(resolverFlag);
        dest.writeString(source);
        dest.writeString(appName);
    }

    /**
     * Parcel uses this to rebuild an episode through the parcel constructor and to make arrays of
     * it.
     */
    public static final Creator<LatestEpisodes> CREATOR = new Creator<LatestEpisodes>() {
        @Override
        public LatestEpisodes createFromParcel(Parcel in) {
            return new LatestEpisodes(in);
        }

        @Override
        public LatestEpisodes[] newArray(int size) {
            return new LatestEpisodes[size];
        }
    };
}
