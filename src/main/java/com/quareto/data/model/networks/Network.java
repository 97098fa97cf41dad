/*
 * Holds one network parsed by Gson and passes it between Android components as a Parcelable,
 * writing and reading id, name and logo path in one fixed order.
 */
package com.quareto.data.model.networks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A network (studio or channel brand) of the catalogue, shown in the home row of networks.
 */
public class Network implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("logo_path")
    private String logoPath;

    public Network() {
    }

    /**
     * Must read in the order writeToParcel writes, an int and then two strings; reordering only
     * one side would put the name into logoPath.
     */
    protected Network(Parcel in) {
        id = in.readInt();
        name = in.readString();
        logoPath = in.readString();
    }

    /** The name, as the networks spinner shows it. */
    @Override
    public String toString() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns logoPath, the value of the "logo_path" key, under an image-URL name.
     */
    public String getImageUrl() {
        return logoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(logoPath);
    }

    public static final Creator<Network> CREATOR = new Creator<Network>() {
        @Override
        public Network createFromParcel(Parcel in) {
            return new Network(in);
        }

        @Override
        public Network[] newArray(int size) {
            return new Network[size];
        }
    };
}
