package com.quareto.ui.downloadmanager.ui.main;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * One download of the download list: its link, file name, target folder, state and progress.
 */
public class DownloadItem implements Parcelable {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_FAILED = 4;

    public final String id;
    public final String url;
    public final String fileName;
    public final Uri dirPath;
    public int status = STATUS_PENDING;
    /** Percent done, 0 to 100. */
    public int progress;

    public DownloadItem(String url, String fileName, Uri dirPath) {
        this(UUID.randomUUID().toString(), url, fileName, dirPath);
    }

    public DownloadItem(String id, String url, String fileName, Uri dirPath) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.dirPath = dirPath;
    }

    protected DownloadItem(Parcel in) {
        id = in.readString();
        url = in.readString();
        fileName = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        status = in.readInt();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeParcelable(dirPath, flags);
        dest.writeInt(status);
        dest.writeInt(progress);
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
