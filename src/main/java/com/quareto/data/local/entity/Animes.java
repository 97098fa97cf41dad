package com.quareto.data.local.entity;

/**
 * An anime kept on the device (the continue-watching row of animes): its id, name and images.
 */
public class Animes {

    public final String id;
    public final String name;
    public final String posterPath;
    public final String backdropPath;

    public Animes(String id, String name, String posterPath, String backdropPath) {
        this.id = id;
        this.name = name;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}
