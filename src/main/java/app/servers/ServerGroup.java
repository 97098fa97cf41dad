package app.servers;

import android.os.Parcel;
import android.os.Parcelable;

import app.streams.StreamSource;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A season of a series or anime, as the server sends it: its number and its episodes.
 */
public class ServerGroup implements Parcelable {

    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("episodes")
    private List<StreamSource> episodes = new ArrayList<>();

    public ServerGroup() {
    }

    protected ServerGroup(Parcel in) {
        seasonNumber = in.readInt();
        name = in.readString();
        episodes = in.createTypedArrayList(StreamSource.CREATOR);
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public String getName() {
        return name;
    }

    public List<StreamSource> getEpisodes() {
        return episodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seasonNumber);
        dest.writeString(name);
        dest.writeTypedList(episodes);
    }

    public static final Creator<ServerGroup> CREATOR = new Creator<ServerGroup>() {
        @Override
        public ServerGroup createFromParcel(Parcel in) {
            return new ServerGroup(in);
        }

        @Override
        public ServerGroup[] newArray(int size) {
            return new ServerGroup[size];
        }
    };
}
