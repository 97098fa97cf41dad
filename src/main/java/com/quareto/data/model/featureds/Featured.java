package com.quareto.data.model.featureds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the home screen's featured slider, as the server sends it: the title it stands for
 * (by id) or an outside link.
 */
public class Featured implements Parcelable {

    @SerializedName("id")
    private int id;

    /** A web page that the item opens instead of a title (null or empty: none). */
    @SerializedName("link")
    private String link;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("overview")
    private String overview;

    /** The kind of title the item stands for ("Movie", "Serie", "Anime", "Streaming"). */
    @SerializedName("type")
    private String type;

    /** The title's name, shown on the item. */
    @SerializedName("title")
    private String title;

    public Featured() {
    }

    protected Featured(Parcel in) {
        id = in.readInt();
        link = in.readString();
        posterPath = in.readString();
        overview = in.readString();
        type = in.readString();
        title = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPoster() {
        return posterPath;
    }

    public String getDescription() {
        return overview;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(link);
        dest.writeString(posterPath);
        dest.writeString(overview);
        dest.writeString(type);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Featured> CREATOR = new Creator<Featured>() {
        @Override
        public Featured createFromParcel(Parcel in) {
            return new Featured(in);
        }

        @Override
        public Featured[] newArray(int size) {
            return new Featured[size];
        }
    };
}
