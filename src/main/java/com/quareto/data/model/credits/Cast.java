/*
 * Holds a cast member that Gson reads from a title's JSON, and carries it between screens as a
 * Parcelable. The parcel constructor and writeToParcel move the same three strings in the same
 * order.
 */
package com.quareto.data.model.credits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A cast member of a title, as the server sends it. Passed to the cast member's screen under the
 * extra "cast".
 */
public class Cast implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_path")
    private String profilePath;

    /**
     * An empty instance, with every field null until Gson or the setters fill it.
     */
    public Cast() {
    }

    /**
     * Reads id, name and profilePath in the order writeToParcel writes them; reordering either
     * side swaps the values on arrival.
     */
    protected Cast(Parcel in) {
        id = in.readString();
        name = in.readString();
        profilePath = in.readString();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getProfilePath() { return profilePath; }
    public void setProfilePath(String profilePath) { this.profilePath = profilePath; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(profilePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild instances through the parcel constructor.
     */
    public static final Creator<Cast> CREATOR = new Creator<Cast>() {
        @Override
        public Cast createFromParcel(Parcel in) {
            return new Cast(in);
        }

        @Override
        public Cast[] newArray(int size) {
            return new Cast[size];
        }
    };
}
