/*
 * Holds one upcoming title as Gson fills it from JSON; each field is read from the key named in
 * its SerializedName, and each getter returns the stored value unchanged.
 */
package com.quareto.data.model.upcoming;

import com.google.gson.annotations.SerializedName;

/**
 * An upcoming title shown in the home screen's upcoming row, with its trailer.
 */
public class Upcoming {

    /**
     * Stays 0 when the JSON has no id key, because Gson leaves an absent primitive at its default.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("overview")
    private String overview;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("backdrop_path")
    private String backdropPath;

    /**
     * Null when the JSON has no trailer_url key, like every other absent String field here.
     */
    @SerializedName("trailer_url")
    private String trailerUrl;

    @SerializedName("release_date")
    private String releaseDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
