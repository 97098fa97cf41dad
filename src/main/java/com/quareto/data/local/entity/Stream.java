package com.quareto.data.local.entity;

/**
 * A live TV channel kept in the device's watchlist: its id, the id of the title it was built from,
 * its poster, name, stream link and a free-form extra (kept empty by the details screen).
 */
public class Stream {

    private final String id;
    private final String tmdbId;
    private final String posterPath;
    private final String name;
    private final String link;
    private final String extra;

    public Stream(String id, String tmdbId, String posterPath, String name, String link, String extra) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
        this.link = link;
        this.extra = extra;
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

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }
}
