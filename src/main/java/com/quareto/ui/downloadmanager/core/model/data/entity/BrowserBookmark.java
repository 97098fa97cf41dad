/*
 * Carries a browser bookmark between screens as a Parcelable. writeToParcel writes url and then
 * name, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Android rebuilds the bookmark through CREATOR.
 */
package com.quareto.ui.downloadmanager.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bookmark of the in-app browser: its address and its name.
 */
public class BrowserBookmark implements Parcelable {
    public final String url;
    /**
     * Only the name can change after construction; url stays as given.
     */
    public String name;

    public BrowserBookmark(String url, String name) {
        this.url = url;
        this.name = name;
    }

    protected BrowserBookmark(Parcel in) {
        url = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrowserBookmark> CREATOR = new Creator<BrowserBookmark>() {
        @Override
        public BrowserBookmark createFromParcel(Parcel in) {
            return new BrowserBookmark(in);
        }

        @Override
        public BrowserBookmark[] newArray(int size) {
            return new BrowserBookmark[size];
        }
    };
}
