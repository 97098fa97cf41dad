package watchlist;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer about one title in the watchlist: status 1 means it is in the list.
 */
public class WatchlistResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
}
