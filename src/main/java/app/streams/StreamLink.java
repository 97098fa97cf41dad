package app.streams;

import android.os.Parcel;

import app.media.MediaItem2;

/**
 * One playable link of an episode (StreamSource.getLinks()), as the server sends it: the same
 * fields as a movie's video (MediaItem2), read under the names the episode pickers use.
 */
public class StreamLink extends MediaItem2 {

    public StreamLink() {
    }

    protected StreamLink(Parcel in) {
        super(in);
    }

    /** 1: an HLS stream. */
    public int getLinkType() {
        return getHls();
    }

    /** 1: the stream is DRM-protected. */
    public int getLinkFlag() {
        return getDrm();
    }

    /** The DRM scheme's uuid, which the pickers hand on in the player request's DRM slot. */
    public String getSubtitles() {
        return getDrmUuid();
    }

    /** The DRM licence server, which the pickers hand on in the player request's DRM slot. */
    public String getPosterUrl() {
        return getDrmLicenseUri();
    }

    /** 1: the link may not be downloaded (the download-way says so). */
    @com.google.gson.annotations.SerializedName("no_download")
    private int noDownload;

    public int getNoDownload() {
        return noDownload;
    }

    public static final Creator<StreamLink> CREATOR = new Creator<StreamLink>() {
        @Override
        public StreamLink createFromParcel(Parcel in) {
            return new StreamLink(in);
        }

        @Override
        public StreamLink[] newArray(int size) {
            return new StreamLink[size];
        }
    };
}
