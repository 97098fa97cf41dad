package com.quareto.data.model.featureds;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the home screen's featured slider, as the server sends it: the title it stands for
 * (by id) or an outside link.
 */
public class Featured {

    @SerializedName("id")
    private int id;

    /** A web page that the item opens instead of a title (null or empty: none). */
    @SerializedName("link")
    private String link;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("overview")
    private String overview;

    public int getId() {
        return id;
    }

    /** getId under the name the featured row's login-gated click uses. */
    public int getFeaturedId() {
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
}
