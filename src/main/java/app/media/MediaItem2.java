package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One playable link of a title or live channel (its "videos"): server and language labels, the
 * quality, the link itself and how to play it (embed page, HLS, extraction, DRM).
 */
public class MediaItem2 implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("server")
    private String server;

    @SerializedName("lang")
    private String lang;

    @SerializedName("quality")
    private String quality;

    @SerializedName("link")
    private String link;

    /** 1 when the link is a web page to open in the embedded player. */
    @SerializedName("embed")
    private int embed;

    @SerializedName("hls")
    private int hls;

    /** 1 when the link must go through the stream extractor first. */
    @SerializedName("stream_type")
    private int streamType;

    @SerializedName("downloadable")
    private int downloadable;

    /** The source name that the player sends with its requests (see ApiConfig.currentSource). */
    @SerializedName("source")
    private String source;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("drm")
    private int drm;

    @SerializedName("drm_uuid")
    private String drmUuid;

    @SerializedName("drm_license_uri")
    private String drmLicenseUri;

    /** 1 when the link is marked as featured (the in-player server list shows a badge on it). */
    @SerializedName("featured")
    private int featured;

    /** Where the server stands in the title's server list (lower first). */
    @SerializedName("order")
    private int order;

    /** The links of every server for the same stream (this one among them), once loaded; not parcelled. */
    private transient java.util.List<MediaItem2> children;

    /** The title this link belongs to, once the link list is made for it; not parcelled. */
    private transient com.quareto.data.local.entity.Media media;

    public MediaItem2() {
    }

    protected MediaItem2(Parcel in) {
        id = in.readInt();
        server = in.readString();
        lang = in.readString();
        quality = in.readString();
        link = in.readString();
        embed = in.readInt();
        hls = in.readInt();
        streamType = in.readInt();
        downloadable = in.readInt();
        source = in.readString();
        appName = in.readString();
        drm = in.readInt();
        drmUuid = in.readString();
        drmLicenseUri = in.readString();
        featured = in.readInt();
        order = in.readInt();
        external = in.readInt();
    }

    public com.quareto.data.local.entity.Media getMedia() {
        return media;
    }

    public void setMedia(com.quareto.data.local.entity.Media media) {
        this.media = media;
    }

    public java.util.List<MediaItem2> getChildren() {
        return children;
    }

    public void setChildren(java.util.List<MediaItem2> children) {
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public String getServer() {
        return server;
    }

    public String getLang() {
        return lang;
    }

    public String getQuality() {
        return quality;
    }

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    /** getEmbed under the name the featured slider's server pick reads. */
    public int getEmbedFlag() {
        return embed;
    }

    public int getHls() {
        return hls;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public String getSource() {
        return source;
    }

    public String getAppName() {
        return appName;
    }

    /** 1: the link is a page whose streams the resolver must find first (stream type 1). */
    public int getResolvable() {
        return getStreamType() == 1 ? 1 : 0;
    }

    /** 1: the link must go through the stream extractor first (stream type 1), as the movie servers read it. */
    public int getExtractable() {
        return streamType;
    }

    /** 1: the link is a page of another app or site, opened rather than downloaded. */
    @com.google.gson.annotations.SerializedName("external")
    private int external;

    public int getExternal() {
        return external;
    }

    public int getDrm() {
        return drm;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public int getFeatured() {
        return featured;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem2)) return false;
        MediaItem2 that = (MediaItem2) o;
        return id == that.id && embed == that.embed && hls == that.hls && streamType == that.streamType
                && downloadable == that.downloadable && drm == that.drm && featured == that.featured
                && Objects.equals(server, that.server) && Objects.equals(lang, that.lang)
                && Objects.equals(quality, that.quality) && Objects.equals(link, that.link)
                && Objects.equals(source, that.source) && Objects.equals(appName, that.appName)
                && Objects.equals(drmUuid, that.drmUuid) && Objects.equals(drmLicenseUri, that.drmLicenseUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, server, lang, quality, link, embed, hls, streamType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(server);
        dest.writeString(lang);
        dest.writeString(quality);
        dest.writeString(link);
        dest.writeInt(embed);
        dest.writeInt(hls);
        dest.writeInt(streamType);
        dest.writeInt(downloadable);
        dest.writeString(source);
        dest.writeString(appName);
        dest.writeInt(drm);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenseUri);
        dest.writeInt(featured);
        dest.writeInt(order);
        dest.writeInt(external);
    }

    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            return new MediaItem2(in);
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };
}
