package com.quareto.data.local.entity;

/**
 * An entry of the watch history (the continue-watching row): the title's id and its type, which
 * picks the details screen it reopens ("0" a movie, "1" a series, "anime" an anime).
 */
public class History implements android.os.Parcelable {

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

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(android.os.Parcel in) {
            History history = new History(in.readString(), in.readString());
            history.title = in.readString();
            history.media = in.readParcelable(Media.class.getClassLoader());
            history.episodeId = in.readString();
            return history;
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeParcelable(media, flags);
        dest.writeString(episodeId);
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
