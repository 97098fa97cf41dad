package com.quareto.ui.downloadmanager.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * One row of the download list: a download's info as it stood when the list was drawn (it goes
 * into intents and menus as a Parcelable).
 */
public class DownloadItem extends InfoAndPieces implements Parcelable {

    private static final Gson GSON = new Gson();

    public DownloadItem(DownloadInfo info) {
        super(info);
    }

    protected DownloadItem(Parcel in) {
        this(GSON.fromJson(in.readString(), DownloadInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(info));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel in) {
            return new DownloadItem(in);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };
}
