package com.quareto.data.local.entity;

/**
 * An entry of the watch history (the continue-watching row): the title's id and its type, which
 * picks the details screen it reopens ("0" a movie, "1" a series, "anime" an anime).
 */
public class History {

    public final String id;
    public final String type;
    /** The title shown in the resume row. */
    public String title;
    /** The watched title itself, which the row reopens. */
    public Media media;
    /** The watched episode's id, of a series or an anime (null for a movie or an unknown episode). */
    public String episodeId;

    public History(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /** The history entry of a watched title (type "0" a movie, "1" a series, else the title's own type). */
    public static History of(Media media) {
        String type = "movie".equals(media.getType()) ? "0" : "serie".equals(media.getType()) ? "1" : media.getType();
        History history = new History(media.getId(), type);
        history.title = media.getDisplayTitle();
        history.media = media;
        return history;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /** The watched title's poster. */
    public String getPosterPath() {
        return media != null ? media.getPosterPath() : null;
    }

    /** getPosterPath under the name the player sheets read. */
    public String getPoster() {
        return getPosterPath();
    }
}
