package app.favorites;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a title is in the signed-in user's online favourites: {"status": 1} or {"status": 0}.
 */
public class FavoriteStatus {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public boolean isFavorite() {
        return status == 1;
    }
}
