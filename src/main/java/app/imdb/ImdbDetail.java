package app.imdb;

import com.google.gson.annotations.SerializedName;
import com.quareto.data.model.credits.Cast;

import java.util.List;

/**
 * A title's details from the IMDB source: its IMDB id and its cast.
 */
public class ImdbDetail {

    @SerializedName("id")
    private String id;

    @SerializedName("cast")
    private List<Cast> cast;

    public String getId() {
        return id;
    }

    public List<Cast> getCast() {
        return cast;
    }
}
