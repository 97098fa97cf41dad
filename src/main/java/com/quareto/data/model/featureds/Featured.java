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

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
