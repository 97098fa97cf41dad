package app.streams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An episode of a season (ServerGroup), as the server sends it: its number and the link it plays.
 */
public class StreamSource implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("name")
    private String name;

    /** 1: only premium users may play or download the episode. */
    @SerializedName("premium")
    private int premium;

    /** 1: the episode may be played (its stream is enabled). */
    @SerializedName("enable_stream")
    private int status;

    /** 1: the episode may be downloaded. */
    @SerializedName("enable_download")
    private int downloadEnabled;

    /** The episode's stream (null: none; empty: the episode has no stream yet). */
    @SerializedName("overview")
    private String overview;

    @SerializedName("link")
    private String link;

    @SerializedName("still_path")
    private String stillPath;

    /** The rating as text ("7.5"). */
    @SerializedName("vote_average")
    private String voteAverage;

    /** Where the intro starts and ends, in seconds (0: not marked). */
    @SerializedName("start_marker")
    private Integer startMarker = 0;

    @SerializedName("end_marker")
    private Integer endMarker = 0;

    /** The episode's links, one per server. */
    @SerializedName("videos")
    private List<StreamLink> links = new ArrayList<>();

    public StreamSource() {
    }

    protected StreamSource(Parcel in) {
        id = in.readInt();
        episodeNumber = in.readInt();
        name = in.readString();
        overview = in.readString();
        status = in.readInt();
        premium = in.readInt();
        link = in.readString();
        stillPath = in.readString();
        voteAverage = in.readString();
        startMarker = (Integer) in.readValue(Integer.class.getClassLoader());
        endMarker = (Integer) in.readValue(Integer.class.getClassLoader());
        links = in.createTypedArrayList(StreamLink.CREATOR);
        downloadEnabled = in.readInt();
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public int getPremium() {
        return premium;
    }

    public int getDownloadEnabled() {
        return downloadEnabled;
    }

    public int getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    public int getId() {
        return id;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public Integer getStartMarker() {
        return startMarker;
    }

    public Integer getEndMarker() {
        return endMarker;
    }

    public List<StreamLink> getLinks() {
        return links;
    }

    /** The episode's subtitles (the server's "substitles"; not parcelled: the player asks the server for them). */
    @SerializedName("substitles")
    private List<app.models.SubtitleItem> substitles = new ArrayList<>();

    public List<app.models.SubtitleItem> getSubstitles() {
        return substitles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(episodeNumber);
        dest.writeString(name);
        dest.writeString(overview);
        dest.writeInt(status);
        dest.writeInt(premium);
        dest.writeString(link);
        dest.writeString(stillPath);
        dest.writeString(voteAverage);
        dest.writeValue(startMarker);
        dest.writeValue(endMarker);
        dest.writeTypedList(links);
        dest.writeInt(downloadEnabled);
    }

    public static final Creator<StreamSource> CREATOR = new Creator<StreamSource>() {
        @Override
        public StreamSource createFromParcel(Parcel in) {
            return new StreamSource(in);
        }

        @Override
        public StreamSource[] newArray(int size) {
            return new StreamSource[size];
        }
    };
}
