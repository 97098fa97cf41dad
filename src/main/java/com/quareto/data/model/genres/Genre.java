/*
 * Models one genre as Gson parses it and carries it between Android components as a Parcelable.
 * The Parcel constructor reads id, name and imagePath back in the same order that writeToParcel
 * writes them.
 */
package com.quareto.data.model.genres;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A genre of the catalogue, as listed by the server and attached to each title.
 */
public class Genre implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /** The genre's picture on the discover grid. */
    @SerializedName("image_path")
    private String imagePath;

    public Genre() {
    }

    /**
     * Leaves imagePath null, so a genre built here still equals a parsed one with the same id and
     * name.
     */
    public Genre(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imagePath = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Genre)) return false;
        Genre genre = (Genre) o;
        // Equality ignores imagePath: two genres with id 12 and name "Action" are equal even when
        // their images differ. A null name matches only another null name.
        return id == genre.id && Objects.equals(name, genre.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal genres always share a hash
        // code.
        return Objects.hash(id, name);
    }

    /** The genre's name, as the genre spinners show it. */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imagePath);
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
