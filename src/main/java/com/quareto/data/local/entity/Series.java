package com.quareto.data.local.entity;

/** A series kept in the device's watchlist: its id, its TMDB id, poster and overview. */
public class Series {

    public final String id;
    public final String tmdbId;
    public final String posterPath;
    public final String overview;

    public Series(String id, String tmdbId, String posterPath, String overview) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.overview = overview;
    }

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOverview() {
        return overview;
    }
}
