package app.streams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An episode of a season (ServerGroup), as the server sends it: its number and the link it plays.
 */
public class StreamSource implements Parcelable {

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("name")
    private String name;

    /** The episode's stream (null: none; empty: the episode has no stream yet). */
    @SerializedName("link")
    private String link;

    public StreamSource() {
    }

    protected StreamSource(Parcel in) {
        episodeNumber = in.readInt();
        name = in.readString();
        link = in.readString();
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(episodeNumber);
        dest.writeString(name);
        dest.writeString(link);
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
