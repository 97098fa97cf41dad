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

    @SerializedName("id")
    private int id;

    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("episodes")
    private List<StreamSource> episodes = new ArrayList<>();

    /** The kind of title the season belongs to ("anime", "serie") and the server it streams from. */
    @SerializedName("type")
    private String type;

    @SerializedName("server_name")
    private String serverName;

    public ServerGroup() {
    }

    protected ServerGroup(Parcel in) {
        id = in.readInt();
        seasonNumber = in.readInt();
        name = in.readString();
        episodes = in.createTypedArrayList(StreamSource.CREATOR);
        type = in.readString();
        serverName = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getServerName() {
        return serverName;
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

    public int getId() {
        return id;
    }

    /** The season's name, as the seasons picker shows it. */
    @Override
    public String toString() {
        return name;
    }

    /** The season number as text ("1"). */
    public String getNumber() {
        return String.valueOf(seasonNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(seasonNumber);
        dest.writeString(name);
        dest.writeTypedList(episodes);
        dest.writeString(type);
        dest.writeString(serverName);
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
