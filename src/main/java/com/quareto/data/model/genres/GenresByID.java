package com.quareto.data.model.genres;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The catalogue's genres as the server lists them: {"genres": [...]}.
 */
public class GenresByID {

    @SerializedName("genres")
    public List<Genre> genres;

    /** The networks, when the answer is the networks' ({"networks": [...]}). */
    @SerializedName("networks")
    public List<com.quareto.data.model.networks.Network> networks;

    public List<com.quareto.data.model.networks.Network> getNetworks() {
        return networks;
    }

    public List<Genre> getGenres() {
        return genres;
    }

}
