package com.quareto.data.model.collections;

import com.google.gson.annotations.SerializedName;
import com.quareto.data.local.entity.Media;

import java.util.List;

/**
 * A collection of titles on the home screen (a saga, a themed list): its name, poster and titles.
 */
public class MediaCollection {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("media")
    private List<Media> media;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public List<Media> getMedia() {
        return media;
    }
}
