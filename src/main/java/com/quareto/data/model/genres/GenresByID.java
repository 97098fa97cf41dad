package com.quareto.data.model.genres;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The catalogue's genres as the server lists them: {"genres": [...]}.
 */
public class GenresByID {

    @SerializedName("genres")
    public List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }

    /** The genres, under the name the genre spinner's observer reads. */
    public List<Genre> getItems() {
        return genres;
    }
}
