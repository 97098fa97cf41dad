package app.models;

import com.google.gson.annotations.SerializedName;

/**
 * One subtitle offered for a title: where to download it (a zip archive or the file itself), the
 * label shown in the list, and its format ("srt", "vtt" or "ssa").
 */
public class SubtitleItem {

    @SerializedName("link")
    private String downloadUrl;

    @SerializedName("lang")
    private String label;

    @SerializedName("type")
    private String format;
    /** 1: the link is a zip archive holding the subtitle, else the subtitle file itself. */
    @SerializedName("zip")
    private int zip;

    public SubtitleItem(String downloadUrl, String label, String format) {
        this.downloadUrl = downloadUrl;
        this.label = label;
        this.format = format;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getFormat() {
        return format;
    }

    /** The zip flag, under the name the player's subtitle rows read. */
    public int getType() {
        return zip;
    }

}
