package com.quareto.data.local.entity;

/**
 * A title as the download list keeps it: id, IMDB id, poster, title and the file's link (empty
 * until a link is chosen).
 */
public class Download {

    public final String id;
    public final String imdbId;
    public final String posterPath;
    public final String title;
    public String link;

    public Download(String id, String imdbId, String posterPath, String title, String link) {
        this.id = id;
        this.imdbId = imdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return posterPath;
    }
}
